/*
 * Binds each service interface to an implementation class name in CoreFactory, then asks
 * CoreFactory for the connection service. init stores the context in a shared static field,
 * registers the eleven bindings, and only then calls getCore for IConnectSvr, whose binding is
 * among them. Each binding is made only when isRegistered reports that interface as unbound.
 */
package com.jaldavia.service.api;

import android.content.Context;

import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.connect.IConnectSvr;
import com.jaldavia.service.api.face.IFaceService;
import com.jaldavia.service.api.file.IFileService;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.live.ILiveService;
import com.jaldavia.service.api.music.IMusicService;
import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.user.IUserService;
import com.pelridor.xchat_framework.coremanager.CoreFactory;

public class ServiceInit {

    /**
     * Public and static, and overwritten by every init call with the context passed in.
     */
    public static Context context;

    public static void init(Context mContext) {
        // Stored before registration and getCore run, so anything reading ServiceInit.context
        // during them sees this value.
        context = mContext;
        // This must come before the getCore call below, so IConnectSvr already has its
        // implementation class name when it is requested.
        registerServices();
        // the room socket's service connects when it hears of the login
        CoreFactory.getCore(IConnectSvr.class);
    }

    // 注册各个服务接口对应的实现类（按类名查找）
    private static void registerServices() {
        // Each check runs registerCore only when isRegistered returns false, so an interface that
        // is already bound keeps its existing binding.
        if (!CoreFactory.isRegistered(ILiveService.class)) {
            CoreFactory.registerCore(ILiveService.class, "com.jaldavia.service.impl.live.LiveService");
        }
        if (!CoreFactory.isRegistered(IHomeService.class)) {
            CoreFactory.registerCore(IHomeService.class, "com.jaldavia.service.impl.home.HomeSvr");
        }
        if (!CoreFactory.isRegistered(IRoomService.class)) {
            CoreFactory.registerCore(IRoomService.class, "com.jaldavia.service.impl.room.RoomService");
        }
        // This is the binding that the getCore call in init depends on.
        if (!CoreFactory.isRegistered(IConnectSvr.class)) {
            CoreFactory.registerCore(IConnectSvr.class, "com.jaldavia.service.impl.connect.ConnectService");
        }
        if (!CoreFactory.isRegistered(IGiftService.class)) {
            CoreFactory.registerCore(IGiftService.class, "com.jaldavia.service.impl.gift.GiftService");
        }
        if (!CoreFactory.isRegistered(IFaceService.class)) {
            CoreFactory.registerCore(IFaceService.class, "com.jaldavia.service.impl.face.FaceService");
        }
        if (!CoreFactory.isRegistered(IUserService.class)) {
            CoreFactory.registerCore(IUserService.class, "com.jaldavia.service.impl.user.UserSvr");
        }
        if (!CoreFactory.isRegistered(IMusicService.class)) {
            CoreFactory.registerCore(IMusicService.class, "com.jaldavia.service.impl.music.MusicService");
        }
        if (!CoreFactory.isRegistered(IPrizeService.class)) {
            CoreFactory.registerCore(IPrizeService.class, "com.jaldavia.service.impl.prize.PrizeService");
        }
        if (!CoreFactory.isRegistered(IFileService.class)) {
            CoreFactory.registerCore(IFileService.class, "com.jaldavia.service.impl.file.FileSvr");
        }
        if (!CoreFactory.isRegistered(IAppService.class)) {
            CoreFactory.registerCore(IAppService.class, "com.jaldavia.service.impl.app.AppSvr");
        }
    }
}
