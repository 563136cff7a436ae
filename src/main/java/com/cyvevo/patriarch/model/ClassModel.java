/*
 * Wraps the ClassApi requests used by the class screens. Each method builds its call through
 * RestApi and binds it to the given LifecycleOwner through HttpRxObservable. It then subscribes
 * the caller's observer, so results arrive only there. The page field is the only shared state:
 * setPage changes which page getClassRecords fetches next, starting from 1.
 */
package com.cyvevo.patriarch.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.patriarch.api.ClassApi;
import com.cyvevo.patriarch.been.ClassRecordEntity;
import com.cyvevo.patriarch.been.ClassesListEntity;

import java.util.List;

public class ClassModel extends BaseModel {

	private int page = 1;

	public ClassModel(Context mAppContext) {
		super(mAppContext);
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void getMyClasses(LifecycleOwner lifecycleOwner, Observer<HttpResponseBean<List<ClassesListEntity>>> observer) {
		HttpRxObservable.getObservable(RestApi.getInstance().create(ClassApi.class).getMyClasses(), lifecycleOwner).subscribe(observer);
	}

	public void getClassRecords(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassRecordEntity>> observer) {
		RequestParameter parameter = new RequestParameter();
		parameter.addQueryParameter("studentId", SPHelper.getUserId());
		// Records are requested ten per page for the user id stored in SPHelper. Callers move to
		// another page with setPage before calling this again.
		HttpRxObservable.getObservable(RestApi.getInstance().create(ClassApi.class).fetchRecordPage(page, 10, parameter.getQueryParams()), lifecycleOwner).subscribe(observer);
	}

	public void deleteClass(String id, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
		HttpRxObservable.getObservable(RestApi.getInstance().create(ClassApi.class).deleteClass(id), lifecycleOwner).subscribe(observer);
	}

	public void joinRoom(String id, String pwd, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
		RequestParameter params = new RequestParameter();
		// Both values go in the request body, and the id argument is sent under the roomId key.
		params.addBodyParameter("pwd", pwd);
		params.addBodyParameter("roomId", id);
		HttpRxObservable.getObservable(RestApi.getInstance().create(ClassApi.class).joinClass(params.getBodyParams()), lifecycleOwner).subscribe(observer);
	}
}
