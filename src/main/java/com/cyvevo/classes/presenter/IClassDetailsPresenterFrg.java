/*
 * Empty presenter contract; implementers gain the type but no methods.
 */
package com.cyvevo.classes.presenter;

public interface IClassDetailsPresenterFrg {


}
