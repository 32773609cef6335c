// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): makes IWXAPI handles that answer requests themselves in place of WeChat.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * appId and checkSignature are ignored in this stub, while the real SDK keeps the app id and
     * can verify the installed WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context);
    }

    private static class StandInWXAPI implements IWXAPI {

        private static final String EXTRA_COMMAND = "_wxapi_stand_in_command";
        private static final String EXTRA_TRANSACTION = "_wxapi_stand_in_transaction";
        private static final String EXTRA_CODE = "_wxapi_stand_in_code";
        private static final String EXTRA_STATE = "_wxapi_stand_in_state";
        private static final int COMMAND_SENDAUTH = 1;
        private static final int COMMAND_SENDMESSAGE = 2;

        private final Context mContext;

        StandInWXAPI(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true in this stub, even when WeChat is not installed, whereas the real
            // registerApp returns false in that case.
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                mContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * The sign-in code is "wxcode-" followed by the request's state.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            String packageName = mContext.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                String state = ((SendAuth.Req) req).state;
                intent.putExtra(EXTRA_COMMAND, COMMAND_SENDAUTH);
                intent.putExtra(EXTRA_STATE, state);
                intent.putExtra(EXTRA_CODE, "wxcode-" + (state == null ? "" : state));
            } else if (req instanceof SendMessageToWX.Req) {
                intent.putExtra(EXTRA_COMMAND, COMMAND_SENDMESSAGE);
            } else {
                return false;
            }
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null) return false;
            BaseResp resp;
            switch (intent.getIntExtra(EXTRA_COMMAND, 0)) {
                case COMMAND_SENDAUTH:
                    SendAuth.Resp authResp = new SendAuth.Resp();
                    authResp.token = intent.getStringExtra(EXTRA_CODE);
                    authResp.state = intent.getStringExtra(EXTRA_STATE);
                    resp = authResp;
                    break;
                case COMMAND_SENDMESSAGE:
                    resp = new SendMessageToWX.Resp();
                    break;
                default:
                    return false;
            }
            // Every response here carries ERR_OK, so this stub never reports a cancel or a denial
            // as WeChat can. Its handleIntent also never calls onReq.
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
