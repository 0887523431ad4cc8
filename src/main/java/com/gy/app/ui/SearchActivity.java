/*
 * Runs a search screen where the user types a query or taps a tag from the history or hot-search
 * lists. A non-empty trimmed query either opens the result screen or is handed back to the caller,
 * depending on the "is_search" extra read in initView. Each onResume reloads the server history
 * and, only after that succeeds, requests the hot-search list, filling both FlowLayouts with tag
 * views. The loading indicator shown by loadHistory is dismissed either by the history error or by
 * the hot-search outcome. Button and tag clicks are throttled to the first tap in any 300 ms
 * window.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.SearchHistoryBean;
import com.gy.app.bean.SearchHotBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.DensityUtils;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.FlowLayout;
import com.gy.app.widget.SimpleTextWatcher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_search_layout)
public class SearchActivity extends BaseActivity {

	@BindView(R.id.et_search)
	EditText mEtSearch;
	@BindView(R.id.iv_delete)
	ImageView mIvDelete;
	@BindView(R.id.tv_cancel)
	TextView mTvCancel;

	@BindView(R.id.iv_delete_history)
	ImageView mIvDeleteHistory;
	@BindView(R.id.flow_history)
	FlowLayout mFlowHistory;
	@BindView(R.id.ll_history)
	LinearLayout mLlHistory;

	@BindView(R.id.flow_hotsell)
	FlowLayout mFlowHotSell;
	@BindView(R.id.ll_hotsell)
	LinearLayout mLlHotSell;

	@BindView(R.id.ll_left)
	LinearLayout mLlLeft;
	@BindView(R.id.tv_title)
	TextView mTvTitle;

	private ConfirmDialog confirmDialog;
	// 是否直接打开搜索页面,true:是,false:否,直接返回数据
	private Boolean openResultPage = Boolean.TRUE;
	/**
	 * Created lazily by focusAndShowKeyboard, reused across resumes, and cancelled in onDestroy.
	 */
	private Timer keyboardTimer;

	/**
	 * Builds a single-line pill 28 dp high with 14 dp side padding; long text is cut with an
	 * ellipsis at the end, and tapping it copies its text into the box and searches.
	 */
	private TextView createTagView(final String text) {
		TextView tagView = new TextView(this);
		tagView.setText(text);

		tagView.setSingleLine(true);
		tagView.setEllipsize(TextUtils.TruncateAt.END);
		tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tagView.setHeight(DensityUtils.dpToPx(this, 28));
		tagView.setGravity(Gravity.CENTER);

		int padding = DensityUtils.dpToPx(this, 14);
		tagView.setPadding(padding, 0, padding, 0);
		tagView.setBackgroundResource(R.drawable.tag_view_bg);

		// Clicks within 300 ms of a tap are dropped so a double tap does not start two searches.
		RxView.clicks(tagView)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(o -> fillSearchText(tagView, o));

		return tagView;
	}

	private void fillSearchText(TextView tagView, Object o) {
		mEtSearch.setText(tagView.getText().toString());
		// The trimmed length is never longer than the text just set, so the selection stays in
		// range; for "shoes " the cursor lands at 5, before the trailing space.
		mEtSearch.setSelection(mEtSearch.getText().toString().trim().length());
		performSearch();
	}

	/**
	 * The view bound as mTvCancel acts as the search button here; whitespace-only input shows a
	 * prompt instead of searching.
	 */
	private void onSearchClick(Object o) {
		if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
			performSearch();
		} else {
			ToastUtil.show(getResources().getString(R.string.input_search_content));
		}
	}

	private void onBackClick(Object o) {
		finish();
	}

	/**
	 * Only the keyboard's search action is consumed (returns true); any other action returns false
	 * so the framework's default handling still runs.
	 */
	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
				performSearch();
			} else {
				ToastUtil.show(getResources().getString(R.string.input_search_content));
			}
			return true;
		}
		return false;
	}

	/**
	 * The clear request is sent only from confirm(); cancel leaves the history untouched.
	 */
	private void onClearHistoryClick(Object o) {
		confirmDialog.showSimple(getResources().getString(R.string.tip),
				getResources().getString(R.string.delete_search_history_tip2),
				getResources().getString(R.string.delete_search_history_tip1));
		// 确定: the server clears the account's history, then the section hides
		confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
			@Override
			public void confirm() {
				// A one-item stream starts the chain and flatMap swaps it for the clear request;
				// the history section hides only on success, so after a failure it stays on
				// screen.
				Observable.just(1)
						.compose(new ActivityTransformer<>(currentActivity))
						.flatMap(version -> createClearHistoryRequest(version))
						.subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
							@Override
							public void onSuccess(ResponseBean<EmptyBean> result) {
								mLlHistory.setVisibility(View.GONE);
							}
						});
			}

			@Override
			public void cancel() {
			}
		});
	}

	private void onClearInputClick(Object o) {
		mEtSearch.setText("");
	}

	/**
	 * The TypeToken keeps the full generic type so the JSON can be parsed into a list of history
	 * beans; the body is null, and only this request uses postWithLog.
	 */
	private ObservableSource createHistoryRequest(Integer version) {
		Type returnType = new TypeToken<ResponseBean<ArrayList<SearchHistoryBean>>>() {
		}.getType();
		return new ApiClient<ResponseBean<ArrayList<SearchHistoryBean>>>().postWithLog(ApiUrls.searchHistoriesUrl, null, returnType);
	}

	private ObservableSource createClearHistoryRequest(Integer version) {
		Type returnType = new TypeToken<ResponseBean<EmptyBean>>() {
		}.getType();
		return new ApiClient<ResponseBean<EmptyBean>>().post(ApiUrls.searchHistoriesClearUrl, null, returnType);
	}

	private ObservableSource createHotRequest(Integer version) {
		Type returnType = new TypeToken<ResponseBean<SearchHotBean>>() {
		}.getType();
		return new ApiClient<ResponseBean<SearchHotBean>>().post(ApiUrls.frequentSearchUrl, null, returnType);
	}

	/**
	 * Rechecks emptiness because tags can also call this, and a whitespace-only tag trims to empty
	 * and lands in the toast branch. On success the box is cleared and the keyboard hidden in both
	 * branches.
	 */
	private void performSearch() {
		if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
			if (openResultPage) {
				// 打开一个搜索结果页
				SearchResultActivity.start(this, true, false, mEtSearch.getText().toString().trim(), "", "");
			} else {
				// 直接返回搜索内容
				Intent intent = new Intent();
				// The caller reads the trimmed query under the "search_content" key with
				// RESULT_OK.
				intent.putExtra("search_content", mEtSearch.getText().toString().trim());
				setResult(RESULT_OK, intent);
				finish();
			}
			// 清空输入框
			mEtSearch.setText("");
			hideKeyboard();
		} else {
			//空搜索不允许
			ToastUtil.show("搜索内容不能为空");
		}
	}

	@Override
	protected void initView() {
		// A missing extra defaults to true, so a plain start opens the result page; a caller must
		// pass false to get the query back instead.
		openResultPage = getIntent().getBooleanExtra("is_search", true);
		// 标题
		mTvTitle.setText(getResources().getString(R.string.title_search));

		// 删除弹出框
		confirmDialog = new ConfirmDialog(this);
		// One dialog is built here and reused by every clear-history tap.
		confirmDialog.setCancelable(true);

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initEvent() {
		// 点击搜索按钮
		RxView.clicks(mTvCancel)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(o -> onSearchClick(o));

		// 点击返回
		RxView.clicks(mLlLeft)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(o -> onBackClick(o));

		// 监听搜索内容
		mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Tests the raw text, so "  " still shows the delete icon even though searching it
				// is refused.
				if (TextUtils.isEmpty(s.toString())) {
					mIvDelete.setVisibility(View.GONE);
				} else {
					mIvDelete.setVisibility(View.VISIBLE);
				}
			}
		});

		// 键盘的搜索按钮
		mEtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

		// 清除历史记录
		RxView.clicks(mIvDeleteHistory)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(o -> onClearHistoryClick(o));

		// 清空输入框
		RxView.clicks(mIvDelete)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(o -> onClearInputClick(o));
	}

	/**
	 * 输入框获得焦点并弹出软键盘
	 */
	public void focusAndShowKeyboard(final EditText editText) {
		// Focus is taken at once, but showSoftInput runs 500 ms later on the timer's thread, and
		// any exception from that lookup or call is ignored.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		// A single timer is kept, so each resume only adds another task to it.
		if (keyboardTimer == null) {
			keyboardTimer = new Timer();
		}
		keyboardTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
					manager.showSoftInput(editText, 0);
				} catch (Exception ignored) {
				}
			}
		}, 500);
	}

	/**
	 * History and hot searches load in sequence, not in parallel: hot searches are requested only
	 * after history succeeds, and the loading indicator is left for loadHotSell to dismiss.
	 */
	public void loadHistory() {
		// 显示加载框
		showLoading();

		Observable.just(1)
				.compose(new ActivityTransformer<>(currentActivity))
				.flatMap(version -> createHistoryRequest(version))
				.subscribe(new ResponseObserver<ResponseBean<ArrayList<SearchHistoryBean>>>(currentActivity) {
					@Override
					public void onError(Throwable e) {
						dismissLoading();
						super.onError(e);
					}

					@Override
					public void onSuccess(ResponseBean<ArrayList<SearchHistoryBean>> result) {
						// 加载热销
						loadHotSell();

						mFlowHistory.removeAllViews();
						// A null or empty list hides the section; entries with empty text are
						// skipped, so a list of only blank entries leaves the section visible but
						// empty.
						if (result.datas == null || result.datas.size() <= 0) {
							mLlHistory.setVisibility(View.GONE);
						} else {
							mLlHistory.setVisibility(View.VISIBLE);
							ArrayList<SearchHistoryBean> histories = result.datas;
							for (int i = 0; i < histories.size(); i++) {
								String searchText = histories.get(i).getSearchText();
								if (!TextUtils.isEmpty(searchText)) {
									mFlowHistory.addView(createTagView(searchText));
								}
							}
						}
					}
				});
	}

	public void loadHotSell() {

		Observable.just(1)
				.compose(new ActivityTransformer<>(currentActivity))
				.flatMap(version -> createHotRequest(version))
				.subscribe(new ResponseObserver<ResponseBean<SearchHotBean>>(currentActivity) {
					@Override
					public void onError(Throwable e) {
						dismissLoading();
						super.onError(e);
					}

					@Override
					public void onSuccess(ResponseBean<SearchHotBean> result) {
						dismissLoading();
						mFlowHotSell.removeAllViews();
						// Guards three levels (wrapper, inner list, size) before showing the
						// section, hiding it if any is missing or empty.
						if (result.datas == null || result.datas.getData() == null || result.datas.getData().size() <= 0) {
							mLlHotSell.setVisibility(View.GONE);
						} else {
							mLlHotSell.setVisibility(View.VISIBLE);
							List<SearchHotBean.DataBean> datas = result.datas.getData();
							for (int i = 0; i < datas.size(); i++) {
								String searchText = datas.get(i).getSearchtext();
								if (!TextUtils.isEmpty(searchText)) {
									mFlowHotSell.addView(createTagView(searchText));
								}
							}
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the history after returning from the result page.
		loadHistory();
		focusAndShowKeyboard(mEtSearch);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (keyboardTimer != null) {
			// Cancelling discards any pending keyboard task so none runs after the screen is
			// destroyed.
			keyboardTimer.cancel();
			keyboardTimer = null;
		}
	}
}
