/*
 * Static helpers shared by the begin and end range panels. link makes each field's after-callback
 * copy its value into the other field's range bound. layout stacks both fields in one left-aligned
 * column.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.GridBagConstraints;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 範囲フィールド(開始～終了)の共通処理.
 */
final class TMasterRange {

	private TMasterRange() {
	}

	/**
	 * 開始の値を終了の下限に、終了の値を開始の上限にする.
	 * 
	 * @param begin 開始
	 * @param end 終了
	 */
	static void link(final TMasterField begin, final TMasterField end) {
		begin.addCallControl(new CallBackListener() {

			public void before() {
			}

			public void after() {
				// Runs after every lookup on begin. For example, entering 100 in begin makes 100
				// the begin code used by end.
				end.setBeginCode(begin.getValue());
			}
		});
		end.addCallControl(new CallBackListener() {

			public void before() {
			}

			public void after() {
				// Likewise, end's value becomes begin's end code.
				begin.setEndCode(end.getValue());
			}
		});
	}

	/**
	 * @param base 枠
	 * @param begin 開始
	 * @param end 終了
	 */
	static void layout(TPanel base, TMasterField begin, TMasterField end) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.anchor = GridBagConstraints.WEST;
		base.add(begin, c);
		base.add(end, c);
	}
}
