/*
 * Builds the Swing screen that outputs payment detail sheets per payee. It is a fixed 800x600
 * panel with four rows: a bar with print, preview and Excel buttons, a separator, a pair of
 * form-type radios, and a payment control table filtered to the login company. Each button shows a
 * wait cursor, calls the matching control method (doPrint, doPreview or doExcel) and then restores
 * the default cursor. The control reads the package-private table, radios and buttons directly, so
 * every component must exist before the control touches them.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 支払先別支払明細書出力
 */
public class AP0281PaymentDetailSheetInstructionPanel extends TPanelBusiness{
	
	/** SEIALIZED ID */
	private static final long serialVersionUID = -5835696469352401348L;
	
	/** コントロール・クラス */
	private AP0281PaymentDetailSheetInstructionPanelCtrl ctrl;
	
	/** JCVectorDataSource */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** エクセルボタン */
	TButton btnExcel;

	/** プレビューボタン */
	TButton btnPreview;

	/** 印刷ボタン */
	TButton btnPrint;

	/** 帳票種別用ボタングループ */
	ButtonGroup btngrpFormDivision;

	/** ボタン領域 */
	TPanel pnlButton;

	/** 詳細領域 */
	TPanel pnlDetail;

	/** 帳票種別 */
	TPanel pnlFormDivision;

	/** 帳票種別用ラジオボタン外部提出用 */
	TRadioButton rdoFormDivisionExternalUse1;

	/** 帳票種別用ラジオボタン社内保管用 */
	TRadioButton rdoFormDivisionInternalSafekeepingUse1;

	/** ボタン用罫線 */
	JSeparator sprButton;

	/** 支払管理テーブル */
	TPaymentControlTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントロール・クラス
	 */
	public AP0281PaymentDetailSheetInstructionPanel(AP0281PaymentDetailSheetInstructionPanelCtrl ctrl) {
		// Stores the control first: the button listeners call ctrl methods when clicked, and the
		// control reads this panel's fields once the constructor returns.
		this.ctrl = ctrl;
		// Components are built before the inherited initPanel runs; the control's init reads
		// ssJournal's data source right after this constructor returns, so the table must exist by
		// then.
		this.initComponents();
		this.initPanel();
	}

	/**
	 * 画面初期化<BR>
	 */
	private void initComponents() {
		// Query filter for the payment table: date division SHOW_DATE_DIV_SIHA, the logged-in
		// company's code, the value "G" passed to setLikeSihaID, and two sort keys added in order,
		// CNT_CUR_SIHA_DATE then CNT_UTK_NO.
		ApCtlParameter param = new ApCtlParameter();

		param.setTableDateDiv(ApCtlParameter.SHOW_DATE_DIV_SIHA);
		param.setKaiCode(TClientLoginInfo.getCompanyInfo().getCompanyCode());
		param.setLikeSihaID("G");
		param.addSort("CNT_CUR_SIHA_DATE");
		param.addSort("CNT_UTK_NO");

		// The table is created from param here, so any change to the filter has to be made above
		// this line.
		this.ssJournal = new TPaymentControlTable(param);
		this.btngrpFormDivision = new ButtonGroup();
		this.pnlDetail = new TPanel();
		this.pnlButton = new TPanel();
		this.btnPrint = new TButton();
		this.btnPreview = new TButton();
		this.btnExcel = new TButton();
		this.sprButton = new JSeparator();
		this.pnlFormDivision = new TPanel();
		this.rdoFormDivisionExternalUse1 = new TRadioButton();
		this.rdoFormDivisionInternalSafekeepingUse1 = new TRadioButton();

		// The panel is one GridBag column with four rows: buttons at gridy 0, separator at 1,
		// form-type radios at 2 and table at 3.
		this.setLayout(new GridBagLayout());
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));
		this.pnlButton.setLayout(new GridBagLayout());
		this.pnlButton.setMaximumSize(new Dimension(800, 40));
		this.pnlButton.setMinimumSize(new Dimension(800, 40));
		this.pnlButton.setPreferredSize(new Dimension(800, 40));
		this.btnPrint.setLangMessageID("C02368");
		this.btnPrint.setMaximumSize(new Dimension(120, 25));
		this.btnPrint.setMinimumSize(new Dimension(120, 25));
		this.btnPrint.setPreferredSize(new Dimension(120, 25));
		// Tab order across the screen runs radios 1 and 2, table 3, then print 4, preview 5 and
		// Excel 6; the shortcut keys are F6, F7 and F9 in the same order.
		this.btnPrint.setTabControlNo(4);
		this.btnPrint.setShortcutKey(KeyEvent.VK_F6);
		this.btnPrint.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPrintActionPerformed();
			}
		});

		// The buttons in pnlButton get no gridx or gridy, so GridBag places each one to the right
		// of the previous one. The 10-pixel right inset spaces print and preview, and Excel, the
		// last button, gets 0.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnPrint, gridBagConstraints);
		this.btnPreview.setLangMessageID("C10019");
		this.btnPreview.setMaximumSize(new Dimension(120, 25));
		this.btnPreview.setMinimumSize(new Dimension(120, 25));
		this.btnPreview.setPreferredSize(new Dimension(120, 25));
		this.btnPreview.setTabControlNo(5);
		this.btnPreview.setShortcutKey(KeyEvent.VK_F7);
		this.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnPreview, gridBagConstraints);

		this.btnExcel.setLangMessageID("C01545");
		this.btnExcel.setMaximumSize(new Dimension(120, 25));
		this.btnExcel.setMinimumSize(new Dimension(120, 25));
		this.btnExcel.setPreferredSize(new Dimension(120, 25));
		this.btnExcel.setTabControlNo(6);
		this.btnExcel.setShortcutKey(KeyEvent.VK_F9);
		this.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		this.pnlButton.add(this.btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(this.pnlButton, gridBagConstraints);

		this.sprButton.setMaximumSize(new Dimension(800, 3));
		this.sprButton.setMinimumSize(new Dimension(800, 3));
		this.sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(this.sprButton, gridBagConstraints);

		this.pnlFormDivision.setLayout(new GridBagLayout());
		this.pnlFormDivision.setLangMessageID("C10257");
		this.pnlFormDivision.setMaximumSize(new Dimension(280, 50));
		this.pnlFormDivision.setMinimumSize(new Dimension(280, 50));
		this.pnlFormDivision.setPreferredSize(new Dimension(280, 50));
		this.rdoFormDivisionExternalUse1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Both radios share btngrpFormDivision, so only one can be checked. External use is
		// preselected, so transferServer in the control always sends "0" unless internal
		// safekeeping is picked.
		this.btngrpFormDivision.add(this.rdoFormDivisionExternalUse1);
		this.rdoFormDivisionExternalUse1.setSelected(true);
		this.rdoFormDivisionExternalUse1.setLangMessageID("C10220");
		this.rdoFormDivisionExternalUse1.setMargin(new Insets(0, 0, 0, 0));
		this.rdoFormDivisionExternalUse1.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		this.pnlFormDivision.add(this.rdoFormDivisionExternalUse1, gridBagConstraints);

		this.rdoFormDivisionInternalSafekeepingUse1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.btngrpFormDivision.add(this.rdoFormDivisionInternalSafekeepingUse1);
		this.rdoFormDivisionInternalSafekeepingUse1.setLangMessageID("C10221");
		this.rdoFormDivisionInternalSafekeepingUse1.setMargin(new Insets(0, 0, 0, 0));
		this.rdoFormDivisionInternalSafekeepingUse1.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		// The 36-pixel left inset separates the second radio from the first inside the 280x50
		// group panel.
		gridBagConstraints.insets = new Insets(0, 36, 5, 0);
		this.pnlFormDivision.add(this.rdoFormDivisionInternalSafekeepingUse1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The left inset of 265 pushes the radio group right within the 800-pixel width; the row
		// is anchored west.
		gridBagConstraints.insets = new Insets(0, 265, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(this.pnlFormDivision, gridBagConstraints);

		this.pnlDetail.setLayout(new BoxLayout(this.pnlDetail, BoxLayout.X_AXIS));
		this.pnlDetail.setMaximumSize(new Dimension(450, 490));
		this.pnlDetail.setMinimumSize(new Dimension(450, 490));
		this.pnlDetail.setPreferredSize(new Dimension(450, 490));
		this.ssJournal.setTabControlNo(3);
		this.ssJournal.setHorizSBPosition(1);
		this.ssJournal.setVertSBPosition(1);
		this.pnlDetail.add(this.ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 220, 10, 238);
		// Only this row has fill BOTH and nonzero weights, so any extra space in the panel goes to
		// the table area while the other rows keep their sizes.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(this.pnlDetail, gridBagConstraints);

	}

	/**
	 * エクセルボタン押下時イベント<BR>
	 */
	private void btnExcelActionPerformed() {

		// カーソル
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Runs synchronously on the event thread. doExcel catches Exception itself, so the default
		// cursor is restored after it returns.
		ctrl.doExcel();

		setCursor(Cursor.getDefaultCursor());

	}

	/**
	 * プレビューボタン押下時イベント<BR>
	 */
	private void btnPreviewActionPerformed() {

		// カーソル
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Same wait-cursor wrapper as the Excel handler; doPreview confirms with the user and then
		// starts a download through the control.
		ctrl.doPreview();

		setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * 印刷ボタン押下時イベント<BR>
	 */
	private void btnPrintActionPerformed() {

		// カーソル
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// doPrint fetches the rows from the servlet and prints them before it returns, so the wait
		// cursor stays for the whole round trip.
		ctrl.doPrint();

		setCursor(Cursor.getDefaultCursor());
	}

}
