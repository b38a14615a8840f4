/*
 * Builds ARouter's route table by hand. loadInto maps each group name to a nested IRouteGroup
 * class, and ARouter later calls that class's loadInto to fill its path-to-RouteMeta atlas. Every
 * group goes through the shared route helper, which takes the group from the path, so a path's
 * first segment has to equal the key its group class is registered under here.
 * BaseApplication.initRouter registers this class by its name through reflection before
 * ARouter.init, so renaming or moving it breaks routing at startup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route table, in the form arouter-compiler gives it: group name to the group's routes.
 * BaseApplication registers it before ARouter.init.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Keys are matched against the first segment of a requested path, and a path whose segment
        // has no key here cannot be resolved. Putting the same key twice keeps only the later
        // class.
        routes.put("basic_module", BasicModule.class);
        routes.put("account", Account.class);
        routes.put("select", Select.class);
        routes.put("details", Details.class);
        routes.put("index", Index.class);
        routes.put("comic", Comic.class);
        routes.put("search", Search.class);
        routes.put("collection", Collection.class);
        routes.put("my", My.class);
        routes.put("vip", Vip.class);
    }

    /**
     * Adds one route under its own path and replaces any earlier entry with the same path. The
     * group is the text between the leading slash and the next slash: for "/index/RankActivity",
     * indexOf('/', 1) is 6 and substring(1, 6) gives "index". The path must start with a slash and
     * contain a second one; otherwise indexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException. The last three arguments pass no parameter map and the
     * fixed values -1 and Integer.MIN_VALUE.
     */
    static void route(Map<String, RouteMeta> atlas, RouteType type, Class<?> destination, String path) {
        String group = path.substring(1, path.indexOf('/', 1));
        atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE));
    }

    public static class BasicModule implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            route(atlas, RouteType.ACTIVITY, com.elletra.basicmodule.web.H5Activity.class, "/basic_module/H5Activity");
            route(atlas, RouteType.ACTIVITY, com.elletra.basicmodule.web.AdWebActivity.class, "/basic_module/AdWebActivity");
            route(atlas, RouteType.ACTIVITY, com.elletra.basicmodule.web.WebPayActivity.class, "/basic_module/WebPayActivity");
            // This is a second path to H5Activity, so both paths open the same class and differ
            // only in the path string requested.
            route(atlas, RouteType.ACTIVITY, com.elletra.basicmodule.web.H5Activity.class, "/basic_module/WebGameActivity");
        }
    }

    public static class Account implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Lookup goes only by the path string, so this path opens CreateAccountActivity.
            route(atlas, RouteType.ACTIVITY, com.elletra.loginmodule.account.CreateAccountActivity.class, "/account/LoginActivity");
        }
    }

    public static class Select implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // For FRAGMENT routes, ARouter's navigation returns a new instance of the class
            // instead of starting it.
            route(atlas, RouteType.FRAGMENT, com.ralneza.mod_select.fragment.SelectGroupFragment.class, "/select/SelectGroupFragment");
        }
    }

    public static class Details implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            route(atlas, RouteType.ACTIVITY, com.ralneza.player.details.VideoDetailsActivity.class, "/details/VideoDetailsActivity");
        }
    }

    public static class Index implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            route(atlas, RouteType.FRAGMENT, com.elletra.indexmodule.index.IndexFragment.class, "/index/IndexFragment");
            route(atlas, RouteType.ACTIVITY, com.elletra.indexmodule.classification.ClassificationActivity.class, "/index/ClassificationActivity");
            route(atlas, RouteType.ACTIVITY, com.elletra.indexmodule.rank.RankActivity.class, "/index/RankActivity");
            route(atlas, RouteType.ACTIVITY, com.elletra.indexmodule.seemore.SeeMoreActivity.class, "/index/SeeMoreActivity");
        }
    }

    public static class Comic implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            route(atlas, RouteType.ACTIVITY, com.elletra.comicmodule.activity.ComicDetailActivity.class, "/comic/ComicDetailActivity");
            route(atlas, RouteType.ACTIVITY, com.elletra.comicmodule.activity.ComicPreviewActivity.class, "/comic/ComicPreviewActivity");
        }
    }

    public static class Search implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            route(atlas, RouteType.ACTIVITY, com.elletra.searchmodule.core.search.SearchActivity.class, "/search/SearchActivity");
        }
    }

    public static class Collection implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The path ends in CollectionFragment, but the registered class is BookShelfFragment.
            route(atlas, RouteType.FRAGMENT, com.elletra.collection.page.BookShelfFragment.class, "/collection/CollectionFragment");
        }
    }

    public static class My implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // One fragment and four activities share the "my" group, so ARouter loads all five
            // together the first time any of these paths is requested.
            route(atlas, RouteType.FRAGMENT, com.elletra.mymodule.core.my.MyFragment.class, "/my/MyFragment");
            route(atlas, RouteType.ACTIVITY, com.elletra.mymodule.core.feedback.FeedbackActivity.class, "/my/FeedbackActivity");
            route(atlas, RouteType.ACTIVITY, com.elletra.mymodule.core.message.MessageCenterActivity.class, "/my/MessageCenterActivity");
            route(atlas, RouteType.ACTIVITY, com.elletra.mymodule.core.message.MessageDetailsActivity.class, "/my/MessageDetailsActivity");
            route(atlas, RouteType.ACTIVITY, com.elletra.mymodule.core.recharge.RechargeCenterActivity.class, "/my/RechargeCenterActivity");
        }
    }

    public static class Vip implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            route(atlas, RouteType.FRAGMENT, com.elletra.mod_vip.exclusive.VipExclusiveFragment.class, "/vip/VipExclusiveFragment");
            route(atlas, RouteType.ACTIVITY, com.elletra.mod_vip.pay.VipPayActivity.class, "/vip/VipPayActivity");
        }
    }
}
