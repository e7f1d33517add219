package com.mimebex.util.state;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mimebex.kuguo.paopaolongxinc.R;
import com.mimebex.util.GameSound;
import com.mimebex.util.GameUtil;
import com.mimebex.util.ui.ButtonUI;

/**
 * Main menu with four buttons centred horizontally and stacked downward.
 */
public class StateStart extends State {

	private Handler myHandler;

	/**
	 * 背景图片
	 */
	private Bitmap bmp_bg;

	/**
	 * 背景的显示区域(整个屏幕)
	 */
	private RectF rectF;

	private Paint roundAndScorePaint;
	/**
	 * 游戏关卡
	 */
	private String levels[];

	/**
	 * 以下为游戏的按钮
	 */
	private ButtonUI btn_play;
	private ButtonUI btn_level;
	private ButtonUI btn_help;
	private ButtonUI btn_exit;

	public StateStart(Context context, Handler myHandler) {
		super(context);

		this.myHandler = myHandler;
		// The screen size is read once here, so GameUtil.init must run before this menu is built.
		rectF = new RectF(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
		// 字体画笔
		roundAndScorePaint = new Paint();
		roundAndScorePaint.setColor(Color.BLACK);// 黑色
		roundAndScorePaint.setStyle(Paint.Style.FILL);// 实心
		roundAndScorePaint.setTextSize(GameUtil.fontSize);
		roundAndScorePaint.setAntiAlias(true);
		roundAndScorePaint.setStrokeWidth(1);

		// 初始图片资源
		initBitmap();

		// 获得游戏总关数
		levels = new String[630];

		// Builds the 630 row labels " 1 level" to " 630 level". Their count fixes the dialog
		// length, whatever levels.txt contains.
		for (int i = 0; i < levels.length; i++) {
			levels[i] = " " + (i + 1) + " level";
		}
	}

	/**
	 * 初始化游戏中要用到的所有图片
	 */
	public void initBitmap() {
		bmp_bg = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.bg);

		float y, screen_x_m;
		// 按键
		screen_x_m = GameUtil.screenWidth / 2;
		// The first button's top edge sits a third of the way down plus 55 pixels; an 800-high
		// screen gives about 321.7.
		y = GameUtil.screenHeight / 3 + 55;
		Bitmap[] bmp_temp = {BitmapFactory.decodeResource(context.getResources(), R.drawable.continue1),
				BitmapFactory.decodeResource(context.getResources(), R.drawable.continue2)};
		// Centring: half the screen width minus half the image width, so a 480-wide screen and a
		// 200-pixel image give 140. The button size is taken from the first image.
		btn_play = new ButtonUI(screen_x_m - bmp_temp[0].getWidth() / 2f, y, bmp_temp[0].getWidth(),
				bmp_temp[0].getHeight(), bmp_temp, 0);
		
		// Each following button starts 10 pixels below the previous button's bottom edge.
		y += bmp_temp[0].getHeight() + 10;
		bmp_temp = new Bitmap[] {BitmapFactory.decodeResource(context.getResources(), R.drawable.choose_level_01),
				BitmapFactory.decodeResource(context.getResources(), R.drawable.choose_level_02)};
		btn_level = new ButtonUI(screen_x_m - bmp_temp[0].getWidth() / 2f, y, bmp_temp[0].getWidth(),
				bmp_temp[0].getHeight(), bmp_temp, 0);
		
		y += bmp_temp[0].getHeight() + 10;
		bmp_temp = new Bitmap[] {BitmapFactory.decodeResource(context.getResources(), R.drawable.help1),
				BitmapFactory.decodeResource(context.getResources(), R.drawable.help2)};
		btn_help = new ButtonUI(screen_x_m - bmp_temp[0].getWidth() / 2f,
				y, bmp_temp[0].getWidth(), bmp_temp[0].getHeight(), bmp_temp, 0);

		y += bmp_temp[0].getHeight() + 10;
		bmp_temp = new Bitmap[] {BitmapFactory.decodeResource(context.getResources(), R.drawable.exit1),
				BitmapFactory.decodeResource(context.getResources(), R.drawable.exit2)};
		btn_exit = new ButtonUI(screen_x_m - bmp_temp[0].getWidth() / 2f,
				y, bmp_temp[0].getWidth(), bmp_temp[0].getHeight(), bmp_temp, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_DOWN:
			// A press marks only the first button it hits.
			if (btn_play.contains(x, y)) {
				btn_play.setStep(1);
			} else if (btn_level.contains(x, y)) {
				btn_level.setStep(1);
			} else if (btn_help.contains(x, y)) {
				btn_help.setStep(1);
			} else if (btn_exit.contains(x, y)) {
				btn_exit.setStep(1);
			}
			break;
		case MotionEvent.ACTION_UP:
			// An action fires only when the release lands on a button, wherever the press began.
			if (btn_play.contains(x, y)) {
				GameSound.playSound(GameSound.CLICK, 0);// 调用播放按钮点击声音
				// CONTINUE only posts to the handler; this menu stays the current state.
				StateManager.changeState(StateManager.STATE_CONTINUE,context, myHandler);
			} else if (btn_level.contains(x, y)) {
				GameSound.playSound(GameSound.CLICK, 0);// 调用播放按钮点击声音
				showLevelSelect();
			} else if (btn_help.contains(x, y)) {
				GameSound.playSound(GameSound.CLICK, 0);// 调用播放按钮点击声音
				StateManager.changeState(StateManager.STATE_HELP, context, myHandler);
			} else if (btn_exit.contains(x, y)) {
				GameSound.playSound(GameSound.CLICK, 0);// 调用播放按钮点击声音
				StateManager.changeState(StateManager.STATE_EXIT, context,
						myHandler);
			}
			// A release anywhere lifts the pressed button, even one it did not land on.
			btn_play.setStep(0);
			btn_level.setStep(0);
			btn_help.setStep(0);
			btn_exit.setStep(0);
			break;
		}
		return true;
	}

	@Override
	public void updateDraw(Canvas canvas) {

		// The background is drawn first so the buttons appear on top.
		canvas.drawBitmap(bmp_bg, null, rectF, null);
		// 按钮
		btn_play.drawSelf(canvas);
		btn_level.drawSelf(canvas);
		btn_help.drawSelf(canvas);
		btn_exit.drawSelf(canvas);

	}

	@Override
	public void updateLogic() {

	}

	/**
	 * 释放所有资源
	 */
	public void clean() {
		// After clean the bitmaps must not be drawn; StateManager drops this instance.
		bmp_bg.recycle();
		btn_play.clean();
		btn_level.clean();
		btn_help.clean();
		btn_exit.clean();
	}

	/**
	 * 显示关卡选择对话框
	 */
	public void showLevelSelect() {

		AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("Level select")// 设置对话框标题

				.setAdapter(new EfficientAdapter(context),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// which is the 0-based row index, while the row is labelled which
								// + 1. With bestLevel 3, rows 0 to 3 (labelled 1 to 4) can be
								// chosen, and selectLevel gets the index.
								if (which <= GameUtil.bestLevel) {
									GameUtil.selectLevel = which;
									StateManager.changeState(
											StateManager.STATE_PLAY, context,
											myHandler);
								} else {
									// Reopens the list after a locked pick. With bestLevel 3 the
									// message reads "Please finish 4 level".
									showLevelSelect();
									Toast.makeText(
											context,
											"Please finish "
													+ (GameUtil.bestLevel + 1)
													+ " level", Toast.LENGTH_LONG)
											.show();
								}
							}
						})
				.create();
		alertDialog.show();

	}

	/**
	 * List rows come from the levels array; the item and the id are both the position.
	 */
	private class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		private Bitmap mIcon1;

		private Bitmap mIcon2;

		public EfficientAdapter(Context context) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = LayoutInflater.from(context);

			// Icons bound to the rows.
			mIcon1 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.icon);
			mIcon2 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.lock);
		}

		/**
		 * The number of items in the list is determined by the number of
		 * levels in our array.
		 * 
		 * @see android.widget.ListAdapter#getCount()
		 */
		@Override
		public int getCount() {
			return levels.length;
		}

		/**
		 * Since the data comes from an array, just returning the index is
		 * sufficent to get at the data.
		 * 
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		/**
		 * Use the array index as a unique id.
		 * 
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Make a view to hold each row.
		 * 
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 *      android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is
			// no need
			// to reinflate it. We only inflate a new View when the convertView
			// supplied
			// by ListView is null.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.level_row, null);

				// Creates a ViewHolder and store references to the two children
				// views
				// we want to bind data to.
				holder = new ViewHolder();
				// Child views are looked up once per inflated row and kept in the tag for reuse.
				holder.text = convertView.findViewById(R.id.text);
				holder.icon = convertView.findViewById(R.id.icon);

				// Bind the data efficiently with the holder.
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextView
				// and the ImageView.
				holder = (ViewHolder) convertView.getTag();
			}

			// Bind the data efficiently with the holder.
			holder.text.setText(levels[position]);
			// Uses the same unlock rule as the click handler: rows up to index bestLevel get the
			// normal icon, and later rows get the lock.
			holder.icon.setImageBitmap((position <= GameUtil.bestLevel) ? mIcon1
					: mIcon2);

			return convertView;
		}

		class ViewHolder {
			TextView text;
			ImageView icon;
		}
	}

}
