/*
 * When Firebase issues a new instance-ID token, stores it in preferences under DEVICETOKENID,
 * where later reads find the current device token.
 */
package com.prisazo.samruthsarovar.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.prisazo.samruthsarovar.utils.PrefUtils;

public class GettingDeviceTokenService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        PrefUtils.putString(PrefUtils.DEVICETOKENID, FirebaseInstanceId.getInstance().getToken());
    }
}
