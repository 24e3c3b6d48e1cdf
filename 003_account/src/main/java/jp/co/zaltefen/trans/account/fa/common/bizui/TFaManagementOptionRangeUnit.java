/*
 * Shows three TFaManagementOptionRangeField panels, one under another in the inherited mainPanel,
 * and exposes them by a 1-based index. Each accessor subtracts one and reads managementOption, so
 * an index outside 1 to 3 makes List.get throw IndexOutOfBoundsException. Two checks compare the
 * three selected KnrKbn values: one finds duplicate selections, and the other requires conditions
 * to be filled from the top.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TInterfaceLangMessageID;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;

/**
 * 資産管理オプション検索範囲コンポーネント ユニット<br>
 */
public class TFaManagementOptionRangeUnit extends TTitlePanel implements TInterfaceLangMessageID {

	/** Serialize　ID */
	private static final long serialVersionUID = -6320531256019661995L;

	/** 管理オプション検索範囲コンポーネント一覧 */
	public List<TFaManagementOptionRangeField> managementOption;

	public TFaManagementOptionRangeUnit() {
		initComponents();
	}

	public void initComponents() {
		mainPanel.setLayout(new GridBagLayout());
		this.setLangMessageID("C00814");
		this.setMaximumSize(new Dimension(325, 235));
		this.setMinimumSize(new Dimension(325, 235));
		this.setPreferredSize(new Dimension(325, 235));

		managementOption = new ArrayList<TFaManagementOptionRangeField>();
		// 資産管理オプション検索範囲コンポーネントセットを作成し、表示
		managementOption.add(new TFaManagementOptionRangeField());
		managementOption.add(new TFaManagementOptionRangeField());
		managementOption.add(new TFaManagementOptionRangeField());

		// Non-opaque panels let the title panel's background show through.
		managementOption.get(0).setOpaque(false);
		managementOption.get(1).setOpaque(false);
		managementOption.get(2).setOpaque(false);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The -2 top inset pulls each panel up 2 px and the 5 px bottom inset spaces them. gridy++
		// then moves the same constraints object to rows 1 and 2, which works because
		// GridBagLayout stores a copy on each add.
		gridBagConstraints.insets = new Insets(-2, 0, 5, 0);
		mainPanel.add(managementOption.get(0), gridBagConstraints);
		gridBagConstraints.gridy++;
		mainPanel.add(managementOption.get(1), gridBagConstraints);
		gridBagConstraints.gridy++;
		mainPanel.add(managementOption.get(2), gridBagConstraints);
	}

	/**
	 * コントロールのタブ順を設定します。
	 * 
	 * @param no タブ順
	 */
	public void setTabControlNo(int no) {
		// All three panels receive the same number.
		for( TFaManagementOptionRangeField ctrl : managementOption ){
			ctrl.setTabControlNo(no);
		}
	}


	/**
	 * 指定されたIndex(1〜3)のKnrKbnを取得する
	 * 
	 * @param index
	 * @return KnrKbn
	 */
	public TFaManagementOptionRangeField.KnrKbn getKnrKbnAt(int index) {
		return managementOption.get(index - 1).getSelectedKnrKbn();
	}

	/**
	 * 指定されたIndex(1〜3)の開始の値を取得する
	 * 
	 * @return 開始の値
	 */
	public String getBeginValueAt(int index) {
		return managementOption.get(index - 1).getBeginValue();
	}

	/**
	 * 指定されたIndex(1〜3)の終了の値を取得する
	 * 
	 * @return 終了の値
	 */
	public String getEndValueAt(int index) {
		return managementOption.get(index - 1).getEndValue();
	}

	/** 指定されたIndex(1〜3)の開始が終了より小さくないかどうかのチェック
	 * 
	 * @return true:小さい
	 */
	public boolean isBeginValueSmallerThanEndValueAt(int index) {
		return managementOption.get(index - 1).isBeginValueSmallerThanEndValue();
	}

	/**
	 * 指定されたIndex(1〜3)のコンポーネントを取得
	 */
	public TFaManagementOptionRangeField getFaManagementOptionRangeFieldAt(int index) {
		return managementOption.get(index - 1);
	}

	/**
	 * 同じ管理条件が選択されているかどうかを返す
	 * 
	 * @return 同じ管理条件が選択されているindex(1,2)。同じ管理条件が選択されていなければ0。
	 */
	public int getSameKnrSelectedIndex() {

		int none = TFaManagementOptionRangeField.KnrKbn.none.ordinal();
		int knr1 = getKnrKbnAt(1).ordinal();
		int knr2 = getKnrKbnAt(2).ordinal();
		int knr3 = getKnrKbnAt(3).ordinal();

		// For example, bmn, none, bmn returns 1 through the second check; none, det, det returns
		// 2; all none returns 0, since a pair of none values never counts.
		if (knr1 == knr2 && knr1 != none) {
			return 1;
		}

		if (knr1 == knr3 && knr1 != none) {
			return 1;
		}

		if (knr2 == knr3 && knr2 != none) {
			return 2;
		}

		// 他はすべて0
		return 0;
	}

	/**
	 * 条件なしでない場合は、1から順番に入力されているかどうかチェック
	 * 
	 * @return 入力不備の場合はfalse
	 */
	public boolean isEnteredAtTheTop() {

		int none = TFaManagementOptionRangeField.KnrKbn.none.ordinal();
		int knr1 = getKnrKbnAt(1).ordinal();
		int knr2 = getKnrKbnAt(2).ordinal();
		int knr3 = getKnrKbnAt(3).ordinal();

		// タイトルの1が無しの場合、他2,3も共に無しでないとエラー
		if (knr1 == none) {
			// For example, none, bmn, none fails here, while bmn, det, none passes both checks.
			if (knr2 != none || knr3 != none) {
				return false;
			}
		}

		// タイトルの2が無しの場合、タイトルの3も共に無しでないとエラー
		if (knr2 == none) {
			// For example, bmn, none, det fails because condition 3 is set while condition 2 is
			// not.
			if (knr3 != none) {
				return false;
			}
		}

		return true;
	}

}
