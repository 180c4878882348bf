package stub.host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The WeChat app's part on this host: WeChat counts as installed. The served OpenSDK finds WeChat by asking
 * the package manager for its package (com.tencent.mm); Robolectric starts each test with an empty one, so
 * when the app first reaches for WeChat's API the package is put there, then the SDK's own factory and
 * installation check run as they are. No signature is made up: the SDK's check passes only because the app
 * turns signature checking off.
 */
@Implements(WXAPIFactory.class)
public class ShadowWeChatInstalled {

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        PackageManager packages = context.getPackageManager();
        try {
            packages.getPackageInfo(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo wechat = new PackageInfo();
            wechat.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            wechat.applicationInfo = new ApplicationInfo();
            wechat.applicationInfo.packageName = wechat.packageName;
            shadowOf(packages).installPackage(wechat);
        }
        return reflector(Factory.class).createWXAPI(context, appId, checkSignature);
    }

    @ForType(WXAPIFactory.class)
    interface Factory {
        @Static
        @Direct
        IWXAPI createWXAPI(Context context, String appId, boolean checkSignature);
    }
}
