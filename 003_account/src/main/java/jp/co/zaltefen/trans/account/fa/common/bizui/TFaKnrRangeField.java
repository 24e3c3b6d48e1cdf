/*
 * Builds one search-range row: a combo of nine condition items in grid row 0, with a start row and
 * an end row below it. Each of those rows holds one reference field per item, all stacked in the
 * same cell. refField lists all eighteen fields, the nine start fields first and then the nine end
 * fields in the same item order. A selection in the combo calls visibleCtrl with the selected
 * index, which shows only that item's start and end field and hides the rest. getValue reads
 * whichever field is visible on the requested side, so it relies on visibleCtrl having run, which
 * initComponents also does once.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 資産管理オプション検索範囲フィールド
 */
public class TFaKnrRangeField extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = -2807712713930028619L;

	/** レイアウト制約 */
	private GridBagConstraints gridBagConstraints;

	/** 検索条件選択フィールド格納パネル */
	private TPanel basePanel;

	/** 検索条件項目選択コンボ */
	private TComboBox cboKnrItem;

	/** 期初管理フィールド */
	private TFaInitKnrReferField[] initKnrField;

	/** 管理部門フィールド */
	private TDepartmentField[] departmentField;

	/** 資産種類フィールド */
	private TFaAssetKindReferField[] assetKindField;

	/** 構造用途フィールド */
	private TFaConsReferField[] consField;

	/** 細目フィールド */
	private TFaDetReferField[] detField;

	/** 資産グループフィールド */
	private TFaAssetGrpReferField[] assetGrpField;

	/** 管理１フィールド */
	private TFaKnr1ReferField[] knr1Field;

	/** 管理２フィールド */
	private TFaKnr2ReferField[] knr2Field;

	/** 管理３フィールド */
	private TFaKnr3ReferField[] knr3Field;

	/** フィールド一覧 */
	private List<TButtonField> refField;

	/**
	 * 検索条件項目
	 */
	private enum KnrItem {
		// 条件なし
		TYPE_NON,
		// 管理部門
		TYPE_DEP,
		// 資産種類
		TYPE_KIND,
		// 構造用途
		TYPE_CONS,
		// 細目
		TYPE_DET,
		// 資産グループ
		TYPE_GRP,
		// 管理1
		TYPE_KNR1,
		// 管理2
		TYPE_KNR2,
		// 管理3
		TYPE_KNR3,
		// 項目数
		ITEM_COUNT;
	}

	/**
	 * コンストラクタです。
	 */
	public TFaKnrRangeField() {
		initComponents();
	}

	/**
	 * コンポーネントの初期化
	 */
	@SuppressWarnings("boxing")
	private void initComponents() {

		// Preferred, minimum and maximum sizes are all 360 x 70, so the layout neither grows nor
		// shrinks the row.
		this.setLayout(new java.awt.GridBagLayout());
		this.setPreferredSize(new java.awt.Dimension(360, 70));
		this.setMaximumSize(new java.awt.Dimension(360, 70));
		this.setMinimumSize(new java.awt.Dimension(360, 70));

		// 検索条件選択フィールド格納パネル
		basePanel = new TPanel();
		basePanel.setLayout(new GridBagLayout());
		basePanel.setMaximumSize(new Dimension(360, 70));
		basePanel.setMinimumSize(new Dimension(360, 70));
		basePanel.setPreferredSize(new Dimension(360, 70));

		// 条件選択名保持
		Map<Object, String> map = new HashMap<Object, String>();
		// The keys are autoboxed Integer ordinals, which is why the boxing warning is suppressed,
		// and the nine entries cover every KnrItem except ITEM_COUNT.
		map.put(KnrItem.TYPE_NON.ordinal(), "条件なし");
		map.put(KnrItem.TYPE_DEP.ordinal(), "管理部門");
		map.put(KnrItem.TYPE_KIND.ordinal(), "資産種類");
		map.put(KnrItem.TYPE_CONS.ordinal(), "構造用途");
		map.put(KnrItem.TYPE_DET.ordinal(), "細目");
		map.put(KnrItem.TYPE_GRP.ordinal(), "資産ｸﾞﾙｰﾌﾟ");
		map.put(KnrItem.TYPE_KNR1.ordinal(), "管理1");
		map.put(KnrItem.TYPE_KNR2.ordinal(), "管理2");
		map.put(KnrItem.TYPE_KNR3.ordinal(), "管理3");

		// 画面項目
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The combo takes grid row 0, above start row 1 and end row 2, with a 3 px gap below it.
		gridBagConstraints.insets = new java.awt.Insets(0, 20, 3, 20);
		cboKnrItem = new TComboBox();
		cboKnrItem.setModel(map);
		cboKnrItem.setPreferredSize(new java.awt.Dimension(95, 23));
		cboKnrItem.setMaximumSize(new java.awt.Dimension(95, 23));
		cboKnrItem.setMinimumSize(new java.awt.Dimension(95, 23));
		basePanel.add(cboKnrItem, gridBagConstraints);
		cboKnrItem.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent evt) {
				// One selection change can deliver a DESELECTED event as well as a SELECTED one,
				// so acting only on SELECTED makes visibleCtrl run once per change.
				if (evt.getStateChange() == ItemEvent.SELECTED) {
					cboKnr_ItemListener();
				}
			}
		});

		// 期初管理フィールド作成
		initKnrField = new TFaInitKnrReferField[2];
		// 管理部門フィールド
		departmentField = new TDepartmentField[2];
		// 資産種類フィールド作成
		assetKindField = new TFaAssetKindReferField[2];
		// 構造用途フィールド作成
		consField = new TFaConsReferField[2];
		// 細目フィールド作成
		detField = new TFaDetReferField[2];
		// 資産グループフィールド作成
		assetGrpField = new TFaAssetGrpReferField[2];
		// 管理１フィールド作成
		knr1Field = new TFaKnr1ReferField[2];
		// 管理２フィールド作成
		knr2Field = new TFaKnr2ReferField[2];
		// 管理３フィールド作成
		knr3Field = new TFaKnr3ReferField[2];

		// フィールド一覧
		refField = new ArrayList<TButtonField>();

		// フィールドの個数分繰り返し
		for (int feild_cnt = 0; feild_cnt <= 1; feild_cnt++) {

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			// Start fields (feild_cnt 0) go to grid row 1 and end fields (feild_cnt 1) go to row
			// 2.
			gridBagConstraints.gridy = feild_cnt + 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 20, 0, 20);

			// 期初管理フィールド
			initKnrField[feild_cnt] = new TFaInitKnrReferField();

			// 管理部門フィールド
			departmentField[feild_cnt] = new TDepartmentField();

			// 資産種類フィールド
			assetKindField[feild_cnt] = new TFaAssetKindReferField();

			// 構造用途フィールド
			consField[feild_cnt] = new TFaConsReferField();

			// 細目フィールド
			detField[feild_cnt] = new TFaDetReferField();

			// 資産グループフィールド
			assetGrpField[feild_cnt] = new TFaAssetGrpReferField();

			// 管理１フィールド
			knr1Field[feild_cnt] = new TFaKnr1ReferField();

			// 管理２フィールド
			knr2Field[feild_cnt] = new TFaKnr2ReferField();

			// 管理３フィールド
			knr3Field[feild_cnt] = new TFaKnr3ReferField();

			// パネルに貼り付け
			basePanel.add(initKnrField[feild_cnt], gridBagConstraints);
			// All nine fields of one side share the same cell, because GridBagLayout stores its
			// own copy of the reused constraints. Only the field that visibleCtrl leaves visible
			// shows there.
			basePanel.add(departmentField[feild_cnt], gridBagConstraints);
			basePanel.add(assetKindField[feild_cnt], gridBagConstraints);
			basePanel.add(consField[feild_cnt], gridBagConstraints);
			basePanel.add(detField[feild_cnt], gridBagConstraints);
			basePanel.add(assetGrpField[feild_cnt], gridBagConstraints);
			basePanel.add(knr1Field[feild_cnt], gridBagConstraints);
			basePanel.add(knr2Field[feild_cnt], gridBagConstraints);
			basePanel.add(knr3Field[feild_cnt], gridBagConstraints);

			// フィールドの追加
			refField.add(initKnrField[feild_cnt]);
			// The add order fixes the position scheme that visibleCtrl and getValue rely on:
			// positions 0 to 8 are the start fields and 9 to 17 are the end fields, both in combo
			// item order.
			refField.add(departmentField[feild_cnt]);
			refField.add(assetKindField[feild_cnt]);
			refField.add(consField[feild_cnt]);
			refField.add(detField[feild_cnt]);
			refField.add(assetGrpField[feild_cnt]);
			refField.add(knr1Field[feild_cnt]);
			refField.add(knr2Field[feild_cnt]);
			refField.add(knr3Field[feild_cnt]);
		}

		// フィールド編集
		int item_cnt = 0;

		for (TButtonField field : refField) {

			// ITEM_COUNT's ordinal is 9, so integer division sends positions 0 to 8 to 0 (start
			// label) and positions 9 to 17 to 1 (end label).
			if (item_cnt / KnrItem.ITEM_COUNT.ordinal() == 0) {
				field.setLangMessageID("開始");
			} else {
				field.setLangMessageID("終了");
			}

			field.setButtonSize(85);
			field.setFieldSize(75);
			field.setNoticeSize(180);
			// Every field is made editable first so that the two checks below can switch off the
			// placeholders afterwards; reversing the order would make them editable again.
			field.setEditable(true);

			// 先頭データは無効化
			if (item_cnt == KnrItem.TYPE_NON.ordinal()) {
				// Position 0 is the start field shown for the no-condition entry, so it stays
				// read-only.
				field.setEditable(false);
			}

			// 終了側の先頭データは無効化
			if (item_cnt == KnrItem.ITEM_COUNT.ordinal()) {
				// Position 9, the end field paired with position 0, is also read-only.
				field.setEditable(false);
			}

			item_cnt++;
		}

		// タイトルパネル
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		// 貼り付け
		this.add(basePanel, gridBagConstraints);

		// コンポーネント表示制御
		visibleCtrl(cboKnrItem.getSelectedIndex());

		// タブ順
		cboKnrItem.setTabControlNo(1);
		// The combo gets tab number 1 and the fields get 2 to 19 in list order; setTabControlNo
		// later replaces all of these with one shared number.
		int tab_cnt = 2;
		for (TButtonField field : refField) {
			field.setTabControlNo(tab_cnt);
			tab_cnt++;
		}
	}

	/**
	 * コンポーネント表示制御
	 * 
	 * @param item_cnt 検索条件項目のカウント
	 */
	public void visibleCtrl(int item_cnt) {

		// Hides all eighteen fields, then shows position item_cnt and its end pair at item_cnt +
		// 9. For example, index 2 leaves only assetKindField[0] and assetKindField[1] visible.
		int loop_cnt = 0;
		// フィールドの表示制御
		for (TButtonField field : refField) {

			// フィールドを非表示
			field.setVisible(false);

			// 検索条件項目のカウントと一致した場合のみ、1行目の条件だけ、2行目の条件だけ表示
			if (loop_cnt == item_cnt) {
				field.setVisible(true);
			}
			if (loop_cnt == item_cnt + KnrItem.ITEM_COUNT.ordinal()) {
				field.setVisible(true);
			}

			loop_cnt++;
		}
	}

	/**
	 * コンボ選択イベント
	 */
	public void cboKnr_ItemListener() {

		// 開始を含め表示制御のフィールドを切り替えループ
		visibleCtrl(cboKnrItem.getSelectedIndex());
	}

	/**
	 * 値の取得
	 * 
	 * @param range_index 0:開始 1:終了
	 * @return 条件の値
	 */
	public String getValue(int range_index) {

		int item_cnt = 0;
		// フィールドの検索
		for (TButtonField field : refField) {

			// 対象フィールドが対象となる範囲内だった場合
			if (item_cnt / KnrItem.ITEM_COUNT.ordinal() == range_index) {

				// 表示フィールド
				if (field.isVisible()) {
					// Returns the first visible field on the chosen side. With combo index 1 and
					// range_index 1, that is departmentField[1] at position 10.
					return field.getValue();
				}
			}

			item_cnt++;
		}

		// Reached when no field on the requested side is visible, or when range_index is neither 0
		// nor 1.
		return null;
	}

	/**
	 * タブ順変更
	 * 
	 * @param no コントロール番号
	 */
	public void setTabControlNo(int no) {

		// Gives the combo and all eighteen fields the same number no, replacing the 1 to 19
		// sequence set during construction.
		this.cboKnrItem.setTabControlNo(no);

		for (TButtonField field : refField) {
			field.setTabControlNo(no);
		}
	}
}
