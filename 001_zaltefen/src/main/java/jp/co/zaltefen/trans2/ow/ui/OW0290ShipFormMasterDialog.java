/*
 * Lays out the ship form edit dialog: a settle button (F8) and a close button (F12) in the header,
 * and four labelled text fields in the body for the code, the name and two alternate names, all
 * placed with absolute coordinates. allocateField gives every field the same label width and left
 * edge, so only the word ID, length limit, width and row differ. setEditMode locks the code when
 * an existing row is edited.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 船型マスタ 編集画面
 */
public class OW0290ShipFormMasterDialog extends TDialog {

	/** ボタン - HEIGHT */
	protected final int BUTTON_HEIGHT = 25;

	/** ボタン - WIDTH */
	protected final int BUTTON_WIDTH = 110;

	/** 決定 */
	public TImageButton btnSettle;

	/** 終了 */
	public TButton btnClose;

	/** 船型 */
	public TLabelField ctrlCode;

	/** 名称 */
	public TLabelField ctrlName;

	/** 名称(S) */
	public TLabelField ctrlNames;

	/** 名称(K) */
	public TLabelField ctrlNamek;

	/**
	 * コンストラクター
	 * 
	 * @param company 会社
	 * @param parent 親フレーム
	 * @param mordal モーダル
	 */
	public OW0290ShipFormMasterDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	/**
	 * 画面項目の作成を行う。
	 */
	@Override
	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();
		ctrlCode = new TLabelField();
		ctrlName = new TLabelField();
		ctrlNames = new TLabelField();
		ctrlNamek = new TLabelField();
	}

	/**
	 * コンポーネントを貼り付ける。<br>
	 */
	@Override
	public void allocateComponents() {

		// The dialog size is set first because the button positions below are computed from
		// getWidth: 500 - 245 puts settle at x 255, and 500 - 130 puts close at x 370.
		this.setSize(500, 220);

		pnlHeader.setLayout(null);

		// 決定ボタン
		btnSettle.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setLocation(getWidth() - 245, 10);
		pnlHeader.add(btnSettle);

		// 終了ボタン
		btnClose.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setLocation(getWidth() - 130, 10);
		pnlHeader.add(btnClose);

		pnlBody.setLayout(null);

		// 船型
		allocateField(ctrlCode, "COW249", 10, 100, 20);
		ctrlCode.setImeMode(false);
		// 名称
		allocateField(ctrlName, "COW250", 40, 40, 50);
		// 名称(S)
		allocateField(ctrlNames, "COW251", 20, 200, 80);
		// 名称(K)
		allocateField(ctrlNamek, "COW252", 40, 300, 110);
	}

	/**
	 * 入力フィールドを置く
	 * 
	 * @param field フィールド
	 * @param wordID 項目名の単語ID
	 * @param maxLength 最大桁数
	 * @param width フィールドの幅
	 * @param y 縦の位置
	 */
	protected void allocateField(TLabelField field, String wordID, int maxLength, int width, int y) {
		field.setLangMessageID(wordID);
		field.setLabelSize(100);
		field.setFieldSize(width);
		// The total width is label plus field plus a 5-pixel gap, so the name(S) field, with width
		// 200, becomes 305 wide.
		field.setSize(100 + width + 5, 20);
		field.setMaxLength(maxLength);
		field.setLocation(20, y);
		pnlBody.add(field);
	}

	/**
	 * タブフォーカス順の定義。<br>
	 */
	@Override
	public void setTabIndex() {
		// Tab order runs down the four fields in screen order, then settle, then close.
		int i = 1;
		ctrlCode.setTabControlNo(i++);
		ctrlName.setTabControlNo(i++);
		ctrlNames.setTabControlNo(i++);
		ctrlNamek.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

	/**
	 * 修正モードにする: 船型は変えられず、名称から入力する
	 */
	public void setEditMode() {
		// The code is the key that identifies the row, so it is locked and focus starts at the
		// name.
		ctrlCode.setEditable(false);
		ctrlName.requestTextFocus();
	}
}
