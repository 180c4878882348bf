/*
 * A single factory method that returns an IProfile, leaving it to each implementation to choose
 * which profile to build.
 */
package com.valsanor.common.profile;

public interface IProfileFactory {
    IProfile createProfile();
}
