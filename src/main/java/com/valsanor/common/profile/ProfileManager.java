/*
 * Process-wide holder that builds one IProfile lazily through an injected factory; factory() must
 * be called before the first profile() call.
 */
package com.valsanor.common.profile;

public class ProfileManager {
    public static final ProfileManager inst = Holder.holder;
    private IProfileFactory mFactory;
    private IProfile mProfile;


    public void factory(IProfileFactory factory) {
        mFactory = factory;
    }

    public static IProfile profile() {
        return inst.getProfile();
    }

    private IProfile getProfile() {
        // Created only on the first call; setting another factory afterwards does not replace a
        // profile already built.
        if (mProfile == null) {
            mProfile = mFactory.createProfile();
        }
        return mProfile;
    }

    private ProfileManager() {
    }

    private static final class Holder {
        private static final ProfileManager holder = new ProfileManager();
    }
}
