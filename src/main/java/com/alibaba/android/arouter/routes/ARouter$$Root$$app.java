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
        routes.put("basic_module", BasicModule.class);
        routes.put("account", Account.class);
        routes.put("vip", Vip.class);
    }

    static void route(Map<String, RouteMeta> atlas, RouteType type, Class<?> destination, String path) {
        String group = path.substring(1, path.indexOf('/', 1));
        atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE));
    }

    public static class BasicModule implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            route(atlas, RouteType.ACTIVITY, com.elletra.basicmodule.web.H5Activity.class, "/basic_module/H5Activity");
            route(atlas, RouteType.ACTIVITY, com.elletra.basicmodule.web.AdWebActivity.class, "/basic_module/AdWebActivity");
        }
    }

    public static class Account implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            route(atlas, RouteType.ACTIVITY, com.elletra.loginmodule.account.CreateAccountActivity.class, "/account/LoginActivity");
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
