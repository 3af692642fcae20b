/*
 * Starts the app's shared machinery in onCreate in a fixed order: context and logging, then the
 * base, core and chat UI libraries and the Facebook SDK, then the server addresses, then the table
 * of core implementations by interface, then service setup, then ARouter with a hand-built route
 * table, and last the ServiceCenter with the app's service register. It also exposes the top and
 * resumed activities of BaseApp's activity stack and passes destroyed activities to BaseApp's ref
 * watcher when there is one.
 */
package com.jaldavia.mobile_gm;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreLog;
import com.facebook.FacebookSdk;
import com.jaldavia.app.R;
import com.jaldavia.core.BellsCore;
import com.jaldavia.core.service.ServiceCenter;
import com.jaldavia.user.UserModulesSvr;
import com.jaldavia.home.HomeModuleSvr;
import com.jaldavia.room.RoomModulesSvr;
import com.jaldavia.gift.GiftModuleSvr;
import com.jaldavia.prize.PrizeModulesSvr;
import com.jaldavia.music.MusicModulesService;
import com.jaldavia.service.api.ServiceInit;
import com.jaldavia.service.impl.chat.ChatSvr;
import com.jaldavia.service.impl.ServiceConstant;
import com.netease.nim.uikit.NimUIKit;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.AttentionCore;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.VersionsCore;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.file.IFileCore;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.withdraw.IWithdrawCore;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_core.share.IShareCore;
import com.pelridor.xchat_core.activity.IActivityCore;
import com.pelridor.xchat_core.room.face.IFaceCore;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.im.message.IIMMessageCore;
import com.pelridor.xchat_core.im.state.IPhoneCallStateCore;
import com.pelridor.xchat_core.player.IPlayerDbCore;
import com.pelridor.xchat_framework.coremanager.CoreFactory;
import com.pelridor.xchat_framework.coremanager.IAppInfoCore;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * The app's Application: sets up the config, the server address, the cores and the module services.
 */
public class BellApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the steps below that read BasicConfig.INSTANCE find the application
        // context.
        BasicConfig.INSTANCE.setAppContext(this);
        CoreLog.context = this;
        // Root directory name used by CoreLog.
        CoreLog.rootDirName = "bells";
        BaseApp.init(this);
        BellsCore.init(this);
        NimUIKit.init(this);
        // what Facebook's init provider does when its manifest is merged in
        FacebookSdk.sdkInitialize(this);
        // the server address is a setting: the system property bells.server, else the string resource server_url;
        // the room socket's is the property bells.im, else the server's address as ws
        String server = System.getProperty("bells.server", getString(R.string.server_url));
        UriProvider.init(server, System.getProperty("bells.im", server.replaceFirst("^http", "ws")));
        // Each core interface is bound to its implementation's fully qualified class name as a
        // string, so moving or renaming an implementation class is not checked at compile time and
        // these strings must be updated with it.
        CoreFactory.registerCore(IAuthCore.class, "com.pelridor.xchat_core.auth.AuthCoreImpl");
        CoreFactory.registerCore(IUserCore.class, "com.pelridor.xchat_core.user.UserCoreImpl");
        CoreFactory.registerCore(VersionsCore.class, "com.pelridor.xchat_core.user.VersionsCoreImpl");
        CoreFactory.registerCore(IAppInfoCore.class, "com.pelridor.xchat_core.user.AppInfoCoreImpl");
        CoreFactory.registerCore(IFileCore.class, "com.pelridor.xchat_core.file.FileCoreImpl");
        CoreFactory.registerCore(IPayCore.class, "com.pelridor.xchat_core.pay.PayCoreImpl");
        CoreFactory.registerCore(IGiftCore.class, "com.pelridor.xchat_core.gift.GiftCoreImpl");
        CoreFactory.registerCore(IBillsCore.class, "com.pelridor.xchat_core.bills.BillsCoreImpl");
        CoreFactory.registerCore(IWithdrawCore.class, "com.pelridor.xchat_core.withdraw.WithdrawCoreImpl");
        CoreFactory.registerCore(IPraiseCore.class, "com.pelridor.xchat_core.praise.PraiseCoreImpl");
        CoreFactory.registerCore(IShareCore.class, "com.pelridor.xchat_core.share.ShareCoreImpl");
        CoreFactory.registerCore(IActivityCore.class, "com.pelridor.xchat_core.activity.ActivityCoreImpl");
        CoreFactory.registerCore(IFaceCore.class, "com.pelridor.xchat_core.room.face.FaceCoreImpl");
        CoreFactory.registerCore(IIMFriendCore.class, "com.pelridor.xchat_core.im.friend.IMFriendCoreImpl");
        CoreFactory.registerCore(IIMMessageCore.class, "com.pelridor.xchat_core.im.message.IMMessageCoreImpl");
        CoreFactory.registerCore(IPhoneCallStateCore.class, "com.pelridor.xchat_core.im.state.PhoneCallStateCoreImpl");
        CoreFactory.registerCore(IPlayerDbCore.class, "com.pelridor.xchat_core.player.PlayerDbCoreImpl");
        CoreFactory.registerCore(AttentionCore.class, "com.pelridor.xchat_core.user.AttentionCoreImpl");
        ServiceInit.init(this);
        ServiceConstant.setContext(this);
        // ARouter must be initialised before addRoute, which calls
        // ARouter.getInstance().addRouteGroup.
        ARouter.init(this);
        // the route table that ARouter's compiler would generate from the module services' @Route paths
        addRoute("/user/service", UserModulesSvr.class);
        addRoute("/home/service", HomeModuleSvr.class);
        addRoute("/room/service", RoomModulesSvr.class);
        addRoute("/gift/service", GiftModuleSvr.class);
        addRoute("/prize/service", PrizeModulesSvr.class);
        addRoute("/music/service", MusicModulesService.class);
        addRoute("/service/chat", ChatSvr.class);
        // ServiceCenter is set up last, after the module routes exist, with its debug mode taken
        // from BasicConfig, and only then given BellServiceRegister.
        ServiceCenter.getInstance().init(BasicConfig.INSTANCE.isDebuggable());
        ServiceCenter.getInstance().registerServices(new BellServiceRegister());
    }

    private static void addRoute(String path, Class<?> service) {
        // The group is the first path segment: "/home/service" gives "home" and "/service/chat"
        // gives "service". A path with no second slash makes indexOf return -1 and substring
        // throw, so each path needs the "/group/name" form.
        String group = path.substring(1, path.indexOf('/', 1));
        // Each path becomes a PROVIDER RouteMeta for its service class with no parameter types,
        // priority -1 and extra Integer.MIN_VALUE, in a group of its own.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.PROVIDER, service, path, group, null, -1, Integer.MIN_VALUE)));
    }

    /**
     * Top of BaseApp's activity stack; getCurrentActivity asks the same stack for the resumed
     * activity instead.
     */
    public Activity getTopActivity() {
        return BaseApp.activityStack.getTopActivity();
    }

    public Activity getCurrentActivity() {
        return BaseApp.activityStack.getResumedActivity();
    }

    /**
     * Does nothing when BaseApp has no ref watcher.
     */
    public void onActivityDestroyed(Activity activity) {
        if (BaseApp.getRefWatcher() != null) {
            BaseApp.getRefWatcher().watch(activity);
        }
    }
}
