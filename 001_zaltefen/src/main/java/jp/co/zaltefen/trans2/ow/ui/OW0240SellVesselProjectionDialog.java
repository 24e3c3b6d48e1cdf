package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.model.ui.TOwnerVesselGroup;

/**
 * 財務シミュレーション - 売船想定 設定画面 - 船情報
 */
public class OW0240SellVesselProjectionDialog extends TDialog {

	/** ボタン - HEIGHT */
	protected final int BUTTON_HEIGHT = 25;

	/** ボタン - WIDTH */
	protected final int BUTTON_WIDTH = 110;

	/** 決定 */
	public TImageButton btnSettle;

	/** 終了 */
	public TButton btnClose;

	/** 船グループ */
	public TOwnerVesselGroup ctrlOwnerVessel;

	/** 売船年月 */
	public TLabelPopupCalendar ctrlSellVesselYM;

	/** 通貨 */
	public TPanel pnlCurrency;

	/** 通貨ボタングループ */
	public ButtonGroup bgCurrency;

	/** 通貨 円 */
	public TRadioButton ctrlJPY;

	/** 通貨 米ドル */
	public TRadioButton ctrlUSD;

	/** 売船想定金額 */
	public TLabelNumericField numExpectedVesselAmount;

	/**
	 * コンストラクター
	 * @param parent
	 * @param mordal
	 */
	public OW0240SellVesselProjectionDialog(Frame parent, boolean mordal) {
		super(parent, mordal);
	}

	/**
	 * 画面項目の作成を行う。
	 */
	public void initComponents() {
		// 決定ボタン
		btnSettle = new TImageButton(IconType.SETTLE);
		// 終了ボタン
		btnClose = new TButton();

		// 船グループ
		ctrlOwnerVessel = new TOwnerVesselGroup(true);

		// 売船年月
		ctrlSellVesselYM = new TLabelPopupCalendar(2);

		// 通貨
		pnlCurrency = new TPanel();
		bgCurrency = new ButtonGroup();
		ctrlJPY = new TRadioButton();
		ctrlUSD = new TRadioButton();

		// 売船想定金額
		numExpectedVesselAmount = new TLabelNumericField();

	}

	/**
	 * コンポーネントを貼り付ける。<br>
	 */
	public void allocateComponents() {

		// The size must be set first, because the button positions below are computed from
		// getWidth().
		this.setSize(500, 300);

		pnlHeader.setLayout(null);

		// 決定ボタン
		btnSettle.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		// With a width of 500, settle sits at x = 255 and close at x = 370.
		btnSettle.setLocation(getWidth() - 245, 10);
		pnlHeader.add(btnSettle);

		// 終了ボタン
		btnClose.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setLocation(getWidth() - 130, 10);
		pnlHeader.add(btnClose);

		pnlBody.setLayout(null);

		// 船グループ
		ctrlOwnerVessel.setButtonSize(80);
		ctrlOwnerVessel.setCodeSize(75);
		ctrlOwnerVessel.setNameSize(250);

		// The group's two reference controls are added to pnlBody one by one, each at its own
		// position.
		ctrlOwnerVessel.ctrlCompanyReference.setLocation(20, 20);
		ctrlOwnerVessel.ctrlCompanyReference.btn.setLangMessageID("C00053");
		ctrlOwnerVessel.ctrlVesselReference.setLocation(20, 40);
		ctrlOwnerVessel.ctrlVesselReference.btn.setLangMessageID("C00466");

		pnlBody.add(ctrlOwnerVessel.ctrlCompanyReference);
		pnlBody.add(ctrlOwnerVessel.ctrlVesselReference);

		ctrlSellVesselYM.setLabelSize(60);
		// The label takes 60 of the 195 width, leaving 135 for the calendar.
		ctrlSellVesselYM.setSize(195, 20);
		ctrlSellVesselYM.setLangMessageID("COW097"); // メッセージ：売船年月
		ctrlSellVesselYM.setLocation(0, 80);
		pnlBody.add(ctrlSellVesselYM);

		// 通貨
		pnlCurrency.setLayout(null);
		pnlCurrency.setSize(200, 60);
		pnlCurrency.setLangMessageID(getShortWord("C00371"));
		pnlCurrency.setLocation(20, 110);
		pnlBody.add(pnlCurrency);

		// 通貨 円
		ctrlJPY.setSize(100, 20);
		ctrlJPY.setLangMessageID("C01408");
		// index属性変更
		ctrlJPY.setIndex(1);
		// JPY carries index 1 and USD index 2; this is what tells the two currency buttons apart.
		ctrlJPY.setLocation(20, 20);
		pnlCurrency.add(ctrlJPY);

		ctrlUSD.setSize(100, 20);
		ctrlUSD.setLangMessageID("C00529");
		// index属性変更
		ctrlUSD.setIndex(2);
		// USD starts right after JPY: 20 + 100 = 120.
		ctrlUSD.setLocation(20 + ctrlJPY.getWidth(), 20);
		pnlCurrency.add(ctrlUSD);

		// ラジオボタンにグループを追加する。
		bgCurrency.add(ctrlJPY);
		// Grouping allows at most one currency to be selected; neither is selected here.
		bgCurrency.add(ctrlUSD);

		numExpectedVesselAmount.setLabelSize(60);
		numExpectedVesselAmount.setSize(220, 20);
		numExpectedVesselAmount.setFieldSize(150);
		numExpectedVesselAmount.setLangMessageID("COW099"); // メッセージ：売船想定金額
		numExpectedVesselAmount.setLocation(35, 180);
		numExpectedVesselAmount.setMaxLength(15, 2);
		pnlBody.add(numExpectedVesselAmount);
	}

	/**
	 * タブフォーカス順の定義。<br>
	 */
	public void setTabIndex() {
		// Tab order runs company, vessel, month, currency, amount, then settle and close.
		int i = 1;

		ctrlOwnerVessel.ctrlCompanyReference.setTabControlNo(i++);
		ctrlOwnerVessel.ctrlVesselReference.setTabControlNo(i++);
		ctrlSellVesselYM.setTabControlNo(i++);

		// 通貨
		ctrlJPY.setTabControlNo(i++);
		ctrlUSD.setTabControlNo(i++);

		numExpectedVesselAmount.setTabControlNo(i++);

		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}
}
