/*
 * Shows a confirmation dialog with a title, messages, a phone number, a code entry field, a button
 * that requests a code, and positive and negative buttons. The constructor keeps the context and
 * display. builder() must run next, because it inflates the layout and creates the Dialog that
 * every setter and show() use. The setters fill in text and listeners and set the show flags.
 * show() passes those flags through setLayout, which picks the visible views and button
 * backgrounds, and then displays the dialog. getETString reads the typed code back.
 */
package com.prinolix.qrcode.hunan_xiangtan.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;

public class UnregisterAlertDialog {
	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg, txt_msgleft;
	private Button btn_neg;
	private Button btn_pos;
	private ImageView img_line;
	private TextView btn_getverify;
	private EditText et_verify;
	private TextView tv_phone;
	private Display display;
	/**
	 * Set only by the setters and read only by setLayout, so they decide what becomes visible the
	 * next time show() runs.
	 */
	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;

	/**
	 * No views exist after construction; the display is kept so that builder() can size the dialog
	 * from its width.
	 */
	public UnregisterAlertDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Title and divider start hidden, and setLayout may reveal them. Example: on a display 1080
	 * pixels wide, the background gets (int)(1080 * 0.8) = 864 pixels of width, with height
	 * wrapping its content.
	 */
	public UnregisterAlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_view_alertdialog_unregister, null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = view.findViewById(R.id.lLayout_bg);
		txt_title = view.findViewById(R.id.txt_title);
		txt_title.setVisibility(View.GONE);
		txt_msg = view.findViewById(R.id.txt_msg);
		txt_msgleft = view.findViewById(R.id.txt_msgleft);
		btn_neg = view.findViewById(R.id.btn_neg);
		btn_pos = view.findViewById(R.id.btn_pos);
		img_line = view.findViewById(R.id.img_line);
		img_line.setVisibility(View.GONE);
		btn_getverify = view.findViewById(R.id.btn_getverify);
		tv_phone = view.findViewById(R.id.tv_phone);
		et_verify = view.findViewById(R.id.et_verify);
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		// 调整dialog背景大小
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * An empty title shows the placeholder text instead. Either way, the title is marked to become
	 * visible in setLayout.
	 */
	public UnregisterAlertDialog setTitle(String title) {
		showTitle = true;
		if ("".equals(title)) {
			txt_title.setText("标题");
		} else {
			txt_title.setText(title);
		}
		return this;
	}
	/**
	 * Unlike the other setters, this changes no show flag, so the phone view's visibility comes
	 * from the layout alone.
	 */
	public UnregisterAlertDialog setPhone(String phone) {
		if ("".equals(phone)) {
			tv_phone.setText("");
		} else {
			tv_phone.setText(phone);
		}
		return this;
	}

	public UnregisterAlertDialog setMsg(String msg) {
		showMsg = true;
		if ("".equals(msg)) {
			txt_msg.setText("内容");
		} else {
			txt_msg.setText(msg);
		}
		return this;
	}

	/**
	 * Also sets showMsg, so changing only the alignment still makes the main message visible at
	 * show time.
	 */
	public UnregisterAlertDialog setGravity(int gravity) {
		showMsg = true;
		txt_msg.setGravity(gravity);
		return this;
	}

	/**
	 * Writes to the second message view, not txt_msg, and sets no show flag. The view is made
	 * visible only when msg is non-empty and direction is exactly "left". direction is read only
	 * for non-empty msg, where it must not be null.
	 */
	public UnregisterAlertDialog setMsg(String msg, String direction) {
		if ("".equals(msg)) {
			txt_msgleft.setText("内容");
		} else {
			if (direction.equals("left")) {
				txt_msgleft.setVisibility(View.VISIBLE);
			}
			txt_msgleft.setText(msg);
		}
		return this;
	}

	public UnregisterAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * 确定键监听器
	 *
	 */
	public UnregisterAlertDialog setPositiveButton(String text,
												   final View.OnClickListener listener) {
		showPosBtn = true;
		if ("".equals(text)) {
			btn_pos.setText("确定");
		} else {
			btn_pos.setText(text);
		}
		// This variant never closes the dialog; the caller's listener or dissmiss() must do it. A
		// null listener is allowed.
		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setgravitycenter();
				if(listener!=null)
					listener.onClick(v);
			}
		});
		return this;
	}

	/**
	 * Surrounding whitespace is trimmed, so input made only of spaces yields an empty string.
	 */
	public String getETString(){
		String et = et_verify.getText().toString().trim();
		return et;
	}
	/**
	 * 确定键监听器
	 *
	 */
	public UnregisterAlertDialog setPositiveButton(String text,
												   final View.OnClickListener listener,
												   boolean isOk) {
		showPosBtn = true;
		if ("".equals(text)) {
			btn_pos.setText("确定");
		} else {
			btn_pos.setText(text);
		}
		// With isOk, the listener runs first and the dialog is then dismissed; otherwise the
		// dialog stays open. In both branches the listener is called directly, so it must be
		// non-null.
		if (isOk){
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(v);
					dialog.dismiss();
				}
			});
		}else {
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(v);
				}
			});
		}

		return this;
	}

	public void setgravitycenter(){

	}

	/**
	 * 取消键监听器
	 *
	 */
	public UnregisterAlertDialog setNegativeButton(String text,
												   final View.OnClickListener listener) {
		showNegBtn = true;
		if ("".equals(text)) {
			btn_neg.setText("取消");
		} else {
			btn_neg.setText(text);
		}

		// The dialog is dismissed after the listener runs, even when the listener is null.
		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setgravitycenter();
				if(listener!= null)
					listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * 获取验证码
	 *
	 */
	public UnregisterAlertDialog setGetverifyButton(
			final View.OnClickListener listener) {
		btn_getverify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setgravitycenter();
				// Each tap starts a new countdown on the button, 60000 ms long with 1000 ms steps,
				// before the caller's listener runs.
				new CountDownTimerUnregisterUtils(btn_getverify, 60000, 1000).start();
				if(listener!=null)
					listener.onClick(v);

			}
		});
		return this;
	}

	/**
	 * Runs only from show(), so setters called after show() take effect only at the next show().
	 */
	private void setLayout() {
		// When neither setTitle, setMsg nor setGravity was called, a fixed title is shown instead.
		if (!showTitle && !showMsg) {
			txt_title.setText("用户注销确认");
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
		}

		// With no button configured, a single positive button that only dismisses is shown, and it
		// replaces any earlier click listener on it.
		if (!showPosBtn && !showNegBtn) {
			btn_pos.setText("确定");
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		// With two buttons, each gets a one-side background and the divider between them is shown.
		if (showPosBtn && showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);

			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
			img_line.setVisibility(View.VISIBLE);
		}
		if (showPosBtn && !showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
		if (!showPosBtn && showNegBtn) {
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}

	public void show() {
		setLayout();
		dialog.show();
	}
	public void dissmiss(){
		dialog.dismiss();
	}
}
