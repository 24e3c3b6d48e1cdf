/*
 * Builds a payment-detail screen with the same layout and table filter as AP0281, but with only
 * preview and Excel buttons. Their listeners set the wait cursor inline, call ctrl.doPreview or
 * ctrl.doExcel, and then restore the default cursor. Fields are package-private and initComponents
 * is protected, so a control or subclass in this package can reach the table, radios and buttons
 * directly. Layout runs down one GridBag column: buttons, separator, form-type radios, then the
 * table panel that takes any spare space.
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
 * 支払先別仕訳
 */
public class AP0282PaymentDetailPanel extends TPanelBusiness {

	/** コントロール・クラス */
	protected AP0282PaymentDetailPanelCtrl ctrl;

	/** JCVectorDataSource */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * Excel output button (F9, tab 6); its listener calls ctrl.doExcel between the wait and
	 * default cursors.
	 */
	TButton btnExcel;

	/**
	 * Preview button (F7, tab 5), wired to ctrl.doPreview in the same way.
	 */
	TButton btnPreview;

	/**
	 * Groups the two form-type radios so that only one can be selected at a time.
	 */
	ButtonGroup btngrpFormDivision;

	TPanel pnlButton;

	TPanel pnlDetail;

	TPanel pnlFormDivision;

	TRadioButton rdoFormDivisionExternalUse1;

	TRadioButton rdoFormDivisionInternalSafekeepingUse1;

	JSeparator sprButton;

	/**
	 * Payment control table built in initComponents from the company-filtered parameter and placed
	 * alone in pnlDetail.
	 */
	TPaymentControlTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントロール・クラス
	 */
	public AP0282PaymentDetailPanel(AP0282PaymentDetailPanelCtrl ctrl) {
		// The listeners read ctrl when a button is clicked, so it is set before the components are
		// built.
		this.ctrl = ctrl;
		// initComponents is protected and called from this constructor, so an override in a
		// subclass runs before that subclass's own field initializers.
		initComponents();
		initPanel();
	}

	/**
	 * 画面初期化<BR>
	 */
	protected void initComponents() {
		// Same filter as the AP0281 screen: date division SHOW_DATE_DIV_SIHA, the logged-in
		// company code, "G" for setLikeSihaID, and sort keys CNT_CUR_SIHA_DATE then CNT_UTK_NO in
		// that order.
		ApCtlParameter param = new ApCtlParameter();

		param.setTableDateDiv(ApCtlParameter.SHOW_DATE_DIV_SIHA);
		param.setKaiCode(TClientLoginInfo.getCompanyInfo().getCompanyCode());
		param.setLikeSihaID("G");
		param.addSort("CNT_CUR_SIHA_DATE");
		param.addSort("CNT_UTK_NO");

		// The table reads param as it is created, so the filter must be complete before this line.
		ssJournal = new TPaymentControlTable(param);
		btngrpFormDivision = new ButtonGroup();
		pnlDetail = new TPanel();
		pnlButton = new TPanel();
		btnPreview = new TButton();
		btnExcel = new TButton();
		sprButton = new JSeparator();
		pnlFormDivision = new TPanel();
		rdoFormDivisionExternalUse1 = new TRadioButton();
		rdoFormDivisionInternalSafekeepingUse1 = new TRadioButton();

		// Fixed 800x600 panel with a single GridBag column; rows are buttons at gridy 0, separator
		// at 1, radios at 2 and table at 3.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		// Tab numbers match the AP0281 screen, so with no print button the sequence goes radios 1
		// and 2, table 3, preview 5, Excel 6.
		btnPreview.setTabControlNo(5);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The default cursor comes back only after ctrl.doPreview returns, so the wait
				// cursor covers the whole call made on the event thread.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.doPreview();
				setCursor(Cursor.getDefaultCursor());
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(6);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.doExcel();
				setCursor(Cursor.getDefaultCursor());

			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		// Excel is the last button in the row, so its right inset is 0 while preview keeps 10
		// pixels of spacing.
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		pnlFormDivision.setLayout(new GridBagLayout());
		pnlFormDivision.setLangMessageID("C10257");
		pnlFormDivision.setMaximumSize(new Dimension(280, 50));
		pnlFormDivision.setMinimumSize(new Dimension(280, 50));
		pnlFormDivision.setPreferredSize(new Dimension(280, 50));
		rdoFormDivisionExternalUse1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpFormDivision.add(rdoFormDivisionExternalUse1);
		// Preselecting external use keeps the group from ever starting with no choice.
		rdoFormDivisionExternalUse1.setSelected(true);
		rdoFormDivisionExternalUse1.setLangMessageID("C10220");
		rdoFormDivisionExternalUse1.setMargin(new Insets(0, 0, 0, 0));
		rdoFormDivisionExternalUse1.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlFormDivision.add(rdoFormDivisionExternalUse1, gridBagConstraints);

		rdoFormDivisionInternalSafekeepingUse1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpFormDivision.add(rdoFormDivisionInternalSafekeepingUse1);
		rdoFormDivisionInternalSafekeepingUse1.setLangMessageID("C10221");
		rdoFormDivisionInternalSafekeepingUse1.setMargin(new Insets(0, 0, 0, 0));
		rdoFormDivisionInternalSafekeepingUse1.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 36, 5, 0);
		pnlFormDivision.add(rdoFormDivisionInternalSafekeepingUse1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The left inset of 265 moves the radio group right within the 800-pixel width; the row is
		// anchored west.
		gridBagConstraints.insets = new Insets(0, 265, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFormDivision, gridBagConstraints);

		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		pnlDetail.setMaximumSize(new Dimension(450, 490));
		pnlDetail.setMinimumSize(new Dimension(450, 490));
		pnlDetail.setPreferredSize(new Dimension(450, 490));
		ssJournal.setTabControlNo(3);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		pnlDetail.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 220, 10, 238);
		// Only this row has fill BOTH and weights of 1.0, so spare space in the panel goes to the
		// table area and the other rows keep their fixed sizes.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

	}

}
