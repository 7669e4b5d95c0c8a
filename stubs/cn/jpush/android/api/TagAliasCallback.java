/*
 * Stand-in for the JPush client library's TagAliasCallback, which no registry reached here serves.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
