/*
 * Fetches one class record. getRecord sends the id as the recordId query parameter to
 * ClassApi.readRecord and ties the request to the given LifecycleOwner. The response is delivered
 * only to the supplied observer.
 */
package com.cyvevo.patriarch.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.patriarch.api.ClassApi;

public class RecordModel extends BaseModel {

	public RecordModel(Context mAppContext) {
		super(mAppContext);
	}

	public void getRecord(String id, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
		RequestParameter params = new RequestParameter();
		params.addQueryParameter("recordId", id);
		HttpRxObservable.getObservable(RestApi.getInstance().create(ClassApi.class).readRecord(params.getQueryParams()), lifecycleOwner).subscribe(observer);
	}
}
