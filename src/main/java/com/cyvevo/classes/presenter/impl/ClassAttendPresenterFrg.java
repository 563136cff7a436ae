/*
 * Turns live-class push messages and server replies into calls on a ClassAttendFragment. The
 * constructor registers with EventBus and observes named buses, mapping teacher offline and leave
 * messages, hand-raise replies, voice control and PPT commands to view methods, while draw
 * receives whiteboard events. The picture list starts at getClassPrepareImg, which falls back to
 * getLiveImages when the prepare request fails or returns no usable pictures. Both paths bind the
 * pictures to the record through the model and then give the view one comma-joined string. The
 * token and leave requests call joinChannel or leaveSucceed only after isHTTPFailed returns false.
 * Most methods call getView() without a null check, so they need an attached view.
 */
package com.cyvevo.classes.presenter.impl;

import app.json.JsonConverter;
import app.livedata.observer.StateObserver;
import app.livedata.registry.BusRegistry;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.classes.been.ClassLiveImgsEntity;
import com.cyvevo.classes.been.ClassLivePrepareImgsEntity;
import com.cyvevo.classes.been.GetLiveTokenEntity;
import com.cyvevo.classes.been.SocketDrawDataEntity;
import com.cyvevo.classes.been.SocketPPTDraw;
import com.cyvevo.classes.been.SocketPPTEntity;
import com.cyvevo.classes.been.SocketPPTMsgEntity;
import com.cyvevo.classes.been.SocketPptSyncEntity;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.factory.impl.SocketTypeFactory;
import com.cyvevo.classes.model.ClassAttendModelFrg;
import com.cyvevo.classes.presenter.IClassAttendPresenterFrg;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.fragment.ClassAttendFragment;
import com.cyvevo.player.view.mediacontroller.IIQBLiveController;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 上课
 */

public class ClassAttendPresenterFrg
		extends BasePresenter<ClassAttendModelFrg, ClassAttendFragment>
		implements IClassAttendPresenterFrg, IIQBLiveController.ControllerCallBack {


	public ClassAttendPresenterFrg(Context context) {
		super(context);
		// This registration is what lets draw receive SocketDrawDataEntity events; detachView
		// undoes it.
		EventBus.getDefault().register(this);
		//公共推送
		BusRegistry.getInstance().getBus("system_push").observe(getContext(), new StateObserver<Object>() {
			@Override
			public void onChange(Object o) {
			}
		});
		//通知离线
		BusRegistry.getInstance().getBus("notifyOffline").observe(getContext(), new StateObserver<Object>() {
			@Override
			public void onChange(Object o) {
				// Each bus handler returns early when no view is attached, because a message may
				// arrive after the view is gone.
				if (getView() == null) return;
				ToastUtils.showShort("老师离开教室，课程已结束！");
				// The view's leaveSucceed is reached from three buses (notifyOffline,
				// teacherOffline, leaveChannel) as well as from leaveChannelHttp.
				getView().leaveSucceed();
			}
		});
		//老师离线
		BusRegistry.getInstance().getBus("teacherOffline").observe(getContext(), new StateObserver<Object>() {
			@Override
			public void onChange(Object o) {
				if (getView() == null) return;
				ToastUtils.showShort("老师异常离线，课程已结束！");
				getView().leaveSucceed();
			}
		});
		//举手
		BusRegistry.getInstance().getBus("raiseHand").observe(getContext(), new StateObserver<Object>() {
			@Override
			public void onChange(Object o) {
				if (getView() == null) return;
				ToastUtils.showShort("老师应答成功");
				getView().raiseHand();
			}
		});
		//离开频道
		BusRegistry.getInstance().getBus("leaveChannel").observe(getContext(), new StateObserver<Object>() {
			@Override
			public void onChange(Object o) {
				if (getView() == null) return;
				ToastUtils.showShort("老师离开教室，课程已结束！");
				getView().leaveSucceed();
			}
		});
		//语音及PPT控制
		BusRegistry.getInstance().getBus("commonCtl").observe(getContext(), new StateObserver<Object>() {
			@Override
			public void onChange(Object o) {
				if (getView() == null) return;
				// The voice check works on the raw message text. Any message containing voiceCtl
				// mutes when the text also contains off, and unmutes otherwise. Handling then goes
				// on to the PPT checks.
				if (o.toString().contains("voiceCtl")) {
					if (o.toString().contains("off")) {
						getView().voiceCtl(false);
					} else {
						getView().voiceCtl(true);
					}
				}
				// Every message on this bus, voice ones included, is parsed as SocketPPTEntity and
				// its msgContent is read without a null check. Each PPT keyword is tested on its
				// own, so one message can trigger several view calls.
				SocketPPTEntity socketPPTEntity = JsonConverter.getInstance().fromJson(o.toString(), SocketPPTEntity.class);
				if (socketPPTEntity.getMsgContent().contains("pptNext")) {
					getView().pptNext();
				}
				if (socketPPTEntity.getMsgContent().contains("pptPrev")) {
					getView().pptPrev();
				}
				if (socketPPTEntity.getMsgContent().contains("pptPlay")) {
					getView().pptPlay();
				}
				if (socketPPTEntity.getMsgContent().contains("pptSync")) {
					// The msgContent is parsed a second time as its own JSON. The key and value
					// are applied only when its pptSync field contains yes.
					SocketPptSyncEntity socketPptSyncEntity = JsonConverter.getInstance()
							.fromJson(socketPPTEntity.getMsgContent(), SocketPptSyncEntity.class);
					if (socketPptSyncEntity.getPptSync().contains("yes")) {
						getView().pptSync(socketPptSyncEntity.getKey(), socketPptSyncEntity.getValue());
					}
				}
				// A pptShowHide message that is not a pptDraw one updates PPT visibility and URL.
				if (socketPPTEntity.getMsgContent().contains("pptDraw")) {
					// The stroke phase comes from the pptDraw field. Begin wins over Move, Move
					// wins over End, and any other value is ignored.
					SocketPPTDraw socketPPTDraw =
							JsonConverter.getInstance().fromJson(socketPPTEntity.getMsgContent(), SocketPPTDraw.class);
					//pptDrawCtlType Begin Move End
					if (socketPPTDraw.getPptDraw().contains("pptDrawCtlTypeBegin")) {
						getView().pptDrawCtlTypeBegin(socketPPTDraw.getX(), socketPPTDraw.getY());
					} else if (socketPPTDraw.getPptDraw().contains("pptDrawCtlTypeMove")) {
						getView().pptDrawCtlTypeMove(socketPPTDraw.getX(), socketPPTDraw.getY());
					} else if (socketPPTDraw.getPptDraw().contains("pptDrawCtlTypeEnd")) {
						getView().pptDrawCtlTypeEnd(socketPPTDraw.getX(), socketPPTDraw.getY());
					}
				} else if (socketPPTEntity.getMsgContent().contains("pptShowHide")) {
					SocketPPTMsgEntity socketPPTMsgEntity =
							JsonConverter.getInstance().fromJson(socketPPTEntity.getMsgContent(), SocketPPTMsgEntity.class);
					// Visibility is set before the URL is passed to the view.
					getView().isShowPPT(socketPPTMsgEntity.getPptShowHide());
					getView().showPPT(socketPPTMsgEntity.getUrl());
				}
			}
		});
	}


	@Override
	public void detachView() {
		super.detachView();
		// Unregistering here matches the register call in the constructor; a detached presenter
		// would otherwise keep receiving draw events.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public ClassAttendModelFrg bindModel() {
		// The model is built on the presenter's context. getModel() in every request method
		// depends on it.
		return new ClassAttendModelFrg(getContext());
	}

	@Override
	public void leaveChannel() {
		getView().leaveChannel();
	}

	@Override
	public void refreshData() {
		// Reloading always starts from the prepare pictures, so the getLiveImages fallback rules
		// apply again.
		getClassPrepareImg();
	}

	/**
	 * 绑定教室图片
	 *
	 * @param imgs
	 * @param liveRecordId
	 */
	private void bindClassPrepareImg(List<String> imgs, String liveRecordId) {
		// The reply is only checked by isHTTPFailed, and onFail ignores errors, so a failed bind
		// leaves the view unchanged.
		getModel().bindClassPrepareImg(liveRecordId, imgs, getView().bindLifecycle(),
				new HttpRxObserver<HttpResponseBean>("bindClassPrepareImg", this.getView()) {
					@Override
					protected void onSuccess(HttpResponseBean requestResult) {
						isHTTPFailed(requestResult.isS(), requestResult.getM());
					}

					@Override
					protected void onFail(Exception error) {
					}
				});
	}

	/**
	 * 获取默认的教室图片
	 */
	private void getLiveImages(String liveRecordId) {
		// The default-picture request takes no record id; liveRecordId is used only for the bind
		// call that follows.
		getModel().getLiveImages(getView().bindLifecycle(),
				new HttpRxObserver<HttpResponseBean<ClassLiveImgsEntity>>("getLiveImages", this.getView()) {
					@Override
					protected void onSuccess(HttpResponseBean<ClassLiveImgsEntity> requestResult) {
						// A true result from isHTTPFailed ends handling here, so nothing is bound or
						// shown.
						if (isHTTPFailed(requestResult.isS(), requestResult.getM())) {
							return;
						}
						//执行绑定图片
						bindClassPrepareImg(requestResult.getD().getPicUrl(), liveRecordId);

						//拼接去重后的图片地址
						StringBuilder stringBuilder = new StringBuilder();
						// A URL is skipped when it is already one of the joined URLs,
						// e.g. ["a.png","a.png","b.png"] gives "a.png,b.png".
						for (int index = 0; index < requestResult.getD().getPicUrl().size(); index++) {
							// Wrapping both sides in commas matches whole entries only. For
							// example, after ba.png has been added the check is whether ",ba.png,"
							// contains ",a.png,", which is false, so a.png is still appended.
							if (!("," + stringBuilder).contains("," + requestResult.getD().getPicUrl().get(index) + ",")) {
								if (index == requestResult.getD().getPicUrl().size() - 1) {
									stringBuilder.append(requestResult.getD().getPicUrl().get(index));
								} else {
									stringBuilder.append(requestResult.getD().getPicUrl().get(index));
									stringBuilder.append(",");
								}
							}
						}
						// When the last URL is a duplicate, nothing is appended at the last index,
						// so the string still ends with the comma after the previous entry. For
						// example, [a.png, b.png, a.png] builds "a.png,b.png," and is trimmed to
						// "a.png,b.png".
						if (stringBuilder.toString().endsWith(",")) stringBuilder.setLength(stringBuilder.length() - 1);
						getView().bindImgList(stringBuilder.toString());
					}

					@Override
					protected void onFail(Exception error) {
						ToastUtils.showShort("获取图片失败，请检查网络！");
					}
				});
	}

	/**
	 * 获取课前准备图片数据
	 */
	public void getClassPrepareImg() {
		// The record id is read from the static VariableConfig.LIVE_RECORD_ID when the call is
		// made, and the fallback reads it again.
		getModel().getLiveClassPrepareImg(VariableConfig.LIVE_RECORD_ID, getView().bindLifecycle(),
				new HttpRxObserver<HttpResponseBean<ClassLivePrepareImgsEntity>>("getLiveClassPrepareImg",
						this.getView()) {
					@Override
					protected void onSuccess(HttpResponseBean<ClassLivePrepareImgsEntity> requestResult) {
						// Here a true isHTTPFailed result triggers the fallback instead of simply
						// returning.
						if (isHTTPFailed(requestResult.isS(), requestResult.getM())) {
							getLiveImages(VariableConfig.LIVE_RECORD_ID);
							return;
						}

						// A null list, an empty list and a single empty entry all count as no
						// prepare pictures. For example, [""] falls back to getLiveImages, but
						// ["", "a.png"] is bound and shown as ",a.png".
						if (requestResult.getD().getPicUrl() == null) {
							getLiveImages(VariableConfig.LIVE_RECORD_ID);
							return;
						} else if (requestResult.getD().getPicUrl().size() == 0) {
							getLiveImages(VariableConfig.LIVE_RECORD_ID);
							return;
						} else if (requestResult.getD().getPicUrl().size() == 1 &&
								TextUtils.isEmpty(requestResult.getD().getPicUrl().get(0))) {
							getLiveImages(VariableConfig.LIVE_RECORD_ID);
							return;
						}

						//执行绑定图片
						bindClassPrepareImg(requestResult.getD().getPicUrl(), VariableConfig.LIVE_RECORD_ID);

						//拼接图片地址
						StringBuilder stringBuilder = new StringBuilder();
						// Unlike getLiveImages, this join keeps duplicates and empty entries
						// exactly as they came back.
						for (int index = 0; index < requestResult.getD().getPicUrl().size(); index++) {
							if (index == requestResult.getD().getPicUrl().size() - 1) {
								stringBuilder.append(requestResult.getD().getPicUrl().get(index));
							} else {
								stringBuilder.append(requestResult.getD().getPicUrl().get(index));
								stringBuilder.append(",");
							}
						}
						getView().bindImgList(stringBuilder.toString());
					}

					@Override
					protected void onFail(Exception error) {
						// A network failure also falls back to the default pictures, so three
						// paths lead to getLiveImages: a failed reply, an empty list and an error.
						getLiveImages(VariableConfig.LIVE_RECORD_ID);
					}
				});
	}

	@Override
	public void removeImg(String allImage) {
		// Sends the comma list of the pictures kept through the bind call; on success the list is
		// reloaded from the server.
		getModel().bindClassPrepareImg(VariableConfig.LIVE_RECORD_ID, allImage, getView().bindLifecycle(),
				new HttpRxObserver<HttpResponseBean>("removeImg", getView()) {
					@Override
					protected void onSuccess(HttpResponseBean requestResult) {
						// When isHTTPFailed returns true, the list is not reloaded and the view
						// keeps its current pictures.
						if (isHTTPFailed(requestResult.isS(), requestResult.getM())) {
							return;
						}
						getClassPrepareImg();
					}

					@Override
					protected void onFail(Exception error) {
						ToastUtils.showShort("删除图片失败，请检查网络！");
					}
				});
	}

	/**
	 * 请求参加直播
	 */
	public void getLiveToken() {
		// The channel id comes from the CHANNEL_ID intent extra and is read again on success, so
		// joinChannel uses whatever that extra holds at that moment.
		getModel().getLiveToken(getView().bindLifecycle(),
				getView().getAtyContext().getIntent().getStringExtra("CHANNEL_ID"),
				new HttpRxObserver<HttpResponseBean<GetLiveTokenEntity>>("getLiveToken", this.getView()) {
					@Override
					protected void onSuccess(HttpResponseBean<GetLiveTokenEntity> requestResult) {
						if (isHTTPFailed(requestResult.isS(), requestResult.getM())) {
							return;
						}
						getView().joinChannel(getView().getAtyContext().getIntent().getStringExtra("CHANNEL_ID"),
								requestResult.getD().getToken());
					}

					@Override
					protected void onFail(Exception error) {
						ToastUtils.showShort("加入教室失败，请检查网络！");
					}
				});
	}

	@Override
	public void openLabel() {
		getView().openLabel();
	}

	@Override
	public void intentPrepare() {
		// The context is cast to Activity, so the presenter must have been built with an Activity
		// context.
		ClassPrepareActivity.intentActivity((Activity) getContext(), true);
	}

	@Override
	public void leaveChannelHttp() {
		// leaveSucceed runs only after the server call succeeds and isHTTPFailed returns false;
		// failures just show a toast.
		getModel().leaveChannelHttp(getView().bindLifecycle(),
				new HttpRxObserver<HttpResponseBean>("leaveChannelHttp", getView()) {
					@Override
					protected void onSuccess(HttpResponseBean requestResult) {
						if (isHTTPFailed(requestResult.isS(), requestResult.getM())) {
							return;
						}
						getView().leaveSucceed();
					}

					@Override
					protected void onFail(Exception error) {
						ToastUtils.showShort("离开教室失败，请检查网络！");
					}
				});
	}

	@Override
	public void handsUp() {
		// This only sends a client_report message with the payload raiseHand. The view's raiseHand
		// runs later, when the raiseHand bus delivers the teacher's reply.
		SocketTypeFactory.getInstance().createSocketTypeFactory("client_report",
				new Object[]{"raiseHand"});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void draw(SocketDrawDataEntity socketDrawDataEntity) {
		// The erase flag selects the eraser. Otherwise pen mode is turned on unless the entity's
		// text contains drawCtlTypeEnd, so an end event leaves the current mode as it is.
		if (socketDrawDataEntity.getDrawCtlErase() == true) {
			getView().setIsPen(false);
		} else {
			if (!socketDrawDataEntity.toString().contains("drawCtlTypeEnd")) {
				getView().setIsPen(true);
			}
		}
		// The type checks are independent ifs, so a type string containing several keywords
		// triggers each matching action in order.
		if (socketDrawDataEntity.getDrawCtlType().contains("drawCtlTypeClear")) {
			getView().drawCtlTypeClear();
		}
		if (socketDrawDataEntity.getDrawCtlType().contains("drawCtlImageOpen")) {
			getView().drawCtlImageOpen();
		}
		if (socketDrawDataEntity.getDrawCtlType().contains("drawCtlImageChange")) {
			getView().drawCtlImageChange(SPHelper.getServerAddress() + socketDrawDataEntity.getScoreImageURL());
		}
		// Begin, move and end each set the score image first, using the server address from
		// SPHelper plus the entity's relative URL, and then draw.
		if (socketDrawDataEntity.getDrawCtlType().contains("drawCtlTypeBegin")) {
			getView().drawCtlImageChange(SPHelper.getServerAddress() + socketDrawDataEntity.getScoreImageURL());
			getView().drawCtlTypeBegin(
					socketDrawDataEntity.getDrawCtlPointX(),
					socketDrawDataEntity.getDrawCtlPointY());
		}
		if (socketDrawDataEntity.getDrawCtlType().contains("drawCtlTypeMove")) {
			getView().drawCtlImageChange(SPHelper.getServerAddress() + socketDrawDataEntity.getScoreImageURL());
			getView().drawCtlTypeMove(
					socketDrawDataEntity.getDrawCtlPointX(),
					socketDrawDataEntity.getDrawCtlPointY());
		}
		if (socketDrawDataEntity.getDrawCtlType().contains("drawCtlTypeEnd")) {
			getView().drawCtlImageChange(SPHelper.getServerAddress() + socketDrawDataEntity.getScoreImageURL());
			// The end of a stroke passes no coordinates, unlike the PPT end handler.
			getView().drawCtlTypeEnd();
		}
	}
}
