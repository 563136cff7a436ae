/*
 * Forwards this fragment's lifecycle to a StateListener, keyed by the hash of the Context it
 * attached to: attach resets, start resumes, resume restores, pause suspends and destroy
 * unregisters. setListener must be called before onAttach, or the reset for that key is skipped;
 * with no listener every callback does nothing.
 */
package com.cyvevo.messagebus.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.livedata.state.StateListener;

public class LiveDataFrag extends Fragment {

	private int contextHash;
	private StateListener listener;

	/**
	 * 注册回调接口
	 */
	public void setListener(StateListener stateListener) {
		this.listener = stateListener;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The key is taken once here and reused by every later callback, so all calls for this
		// fragment share one key.
		contextHash = context.hashCode();
		if (null != listener) {
			listener.reset(contextHash);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (null != listener) {
			listener.unregister(contextHash);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != listener) {
			listener.suspend(contextHash);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != listener) {
			listener.restore(contextHash);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (null != listener) {
			listener.resume(contextHash);
		}
	}
}
