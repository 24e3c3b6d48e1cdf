/*
 * Lays out the fixed-asset monthly close screen: a fixed 800x600 panel with a row holding one
 * execute button, a separator, and a detail area with a single calendar field. Pressing the
 * button, or F9, passes control to FA0080MontlyClosePanelCtrl.btnExecute_Click under a wait
 * cursor. The date value is not set here; initComponents only configures its label, width and
 * blank rule. The base initPanel is called last.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 月次更新画面
 */
public class FA0080MontlyClosePanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected FA0080MontlyClosePanelCtrl ctrl;

	/** ボタンパネル */
	TPanel pnlButton;

	/** 実行ボタン */
	public TButton btnExecute;

	/** ボタン部分のセパレータ */
	JSeparator sprButton;

	/** 明細パネル */
	TPanel pnlDetail;

	/** 固定資産の処理年月 */
	TLabelPopupCalendar dtDate;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public FA0080MontlyClosePanel(FA0080MontlyClosePanelCtrl ctrl) {
		// The controller is assigned before initComponents, so the execute listener finds it
		// through the field when clicked.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after every child component and tab number has been set up by initComponents.
		super.initPanel();
	}

	/**
	 * 画面情報初期化.
	 */
	private void initComponents() {
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		btnExecute = new TButton();
		btnExecute.setLangMessageID("C00218");
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExecute, gridBagConstraints);
		// The wait cursor covers only the synchronous controller call. The qualified this points
		// the cursor change at the panel rather than the anonymous listener.
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				FA0080MontlyClosePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				FA0080MontlyClosePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Weights of 1.0 hand this row the leftover height and width. With no fill, NORTHWEST
		// keeps the detail panel at the top-left of that space.
		add(pnlDetail, gridBagConstraints);

		// 固定資産の処理年月(コントローラが設定し、入力不可)
		dtDate = new TLabelPopupCalendar(2);
		dtDate.setLabelSize(85);
		// With blank not allowed, an empty date is not an accepted state for this field.
		dtDate.setAllowableBlank(false);
		dtDate.setLangMessageID("C10230");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(20, 20, 0, 0);
		pnlDetail.add(dtDate, gridBagConstraints);

		int tabControlNo = 0;
		// The execute button is numbered 0 and the date 1, so focus order runs from the button to
		// the date.
		btnExecute.setTabControlNo(tabControlNo++);
		dtDate.setTabControlNo(tabControlNo++);
	}
}
