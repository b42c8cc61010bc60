package com.eldetra.component.article;

/**
 * Resource ids of the article component; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R), named as the component's callers name them.
 */
public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_articles_angle_top = com.zenvitix.marine.androidapp.R.drawable.ic_articles_angle_top;
        /** The article header's fallback author avatar: the newsroom's logo. */
        public static int ic_equipe_figaro_nautisme = com.zenvitix.marine.androidapp.R.drawable.ic_news_figaro_text;
    }
}
