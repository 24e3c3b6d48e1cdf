/*
 * Builds the AP0190 employee-transfer panel: a fixed 800x600 grid with a header row holding one
 * preview button and a detail area holding the payment-control table. The table is created with a
 * search parameter restricted to the logged-in user's company, with auto-date division -1, sorted
 * by transfer date and then by number. Pressing the button, or F7, shows a wait cursor around
 * ctrl.doPreview, which reads the selection from ssJournal.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.account.ap.entity.ApCtlEmpParameter;
import jp.co.zaltefen.trans.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;

/** 
 * 社員給与明細データ送信パネルクラス
 */
public class AP0190EmployeeTransferDetailPanel extends TPanelBusiness {

	/** パネル制御 */
	private AP0190EmployeeTransferDetailPanelCtrl ctrl;

	/** ボタン */
	TButton btnPreview;
	/** ヘッダーパネル */
	TMainHeaderPanel pnlButton;
	/** パネル */
	TPanel pnlDetail;
	/** 支払管理データリスト */
	TPaymentControlTable ssJournal;

	/**
	 * コンストラクタ。<br>
	 * 
	 * @param ctrl EmployeeTranferDetailPanelController
	 */
	public AP0190EmployeeTransferDetailPanel(AP0190EmployeeTransferDetailPanelCtrl ctrl) {

		// The controller is stored before initComponents, because the preview listener created
		// there calls ctrl.doPreview.
		this.ctrl = ctrl;
		initComponents();
		// initPanel runs after every component has been created and added to the layout.
		super.initPanel();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {

		pnlDetail = new TPanel();
		// 支払管理データの検索条件を設定する
		ApCtlEmpParameter param = new ApCtlEmpParameter();
		// The company code is read from the client login info when the panel is built, so the
		// table reflects the user logged in at that moment.
		param.setKaiCode(TClientLoginInfo.getCompanyInfo().getCompanyCode());
		param.setAutDateDiv(-1);
		param.addSort("CNT_FURI_DATE");
		param.addSort("CNT_UTK_NO");
		// The parameter is fully filled in before being handed to the table's constructor.
		ssJournal = new TPaymentControlTable(param);
		pnlButton = new TMainHeaderPanel();
		btnPreview = new TButton();

		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		// Tab order puts the table first (1) and the preview button second (2).
		btnPreview.setTabControlNo(2);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The cursor is reset only after doPreview returns, so the wait cursor covers the
				// whole preview request and download.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview.grabFocus();
				ctrl.doPreview();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnPreview, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The header sits at grid row 0, stretched horizontally and anchored west with a 5-pixel
		// left inset.
		add(pnlButton, gridBagConstraints);

		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		pnlDetail.setMaximumSize(new Dimension(450, 540));
		pnlDetail.setMinimumSize(new Dimension(450, 540));
		pnlDetail.setPreferredSize(new Dimension(450, 540));

		ssJournal.setTabControlNo(1);
		pnlDetail.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// The detail area goes to grid row 2 and takes all extra space through weights of 1.0 and
		// fill BOTH. Its 450x540 size is placed between left and right insets of 230 and 200.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 230, 10, 200);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

	}
}
