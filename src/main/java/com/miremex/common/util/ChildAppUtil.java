/*
 * Static settings for the child app. Type picks the app variant and defaults to CATURL (2) rather
 * than MALL (1). The file also holds a push tag name, the root category slug, name and level
 * flags, and the tab titles.
 */
package com.miremex.common.util;

public class ChildAppUtil {


    public static int Type = ChildAppType.CATURL;



    public static class ChildAppType{
        public static final int CATURL=2;
        public static final int MALL= 1;
    }

    public static class Push{
        public static final String  Tag = "办公用品";
    }

    public static class Cat{
        public static final String  Url = "bangongshebei";
        public static final String  Name = "办公设备";
        public static final boolean isSecondLevel = true;
        public static final boolean isThreeLevel = false;
    }

    public static class TabTitles{
        /**
         * catNames and catUrls are read by index, so entry i of each describes the same tab, for
         * example index 2 pairs "文件装订" with "wenjianzhuangding".
         */
        public static final String[] catNames          = {"推荐","本册信笺","文件装订"};
        public static final String[] catUrls           = {"bilei","bijibenzi","wenjianzhuangding"};

        public static final String[] MallNames = {"推荐","最新","专场"};
    }



}
