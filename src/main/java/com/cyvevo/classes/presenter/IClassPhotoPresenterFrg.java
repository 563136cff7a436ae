/*
 * Presenter contract for a fragment that sets up photos, opens a description's details, and goes
 * back.
 */
package com.cyvevo.classes.presenter;

public interface IClassPhotoPresenterFrg {

    void initPhoto();

    void seeDetails(String desc);

    void back();
}
