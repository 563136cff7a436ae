/*
 * Presenter contract with a single operation, which fetches the student's data.
 */
package com.cyvevo.classes.presenter;

public interface IClassMainPresenterAct {

    void getStudentData();

}
