/*
 * Builds a fixed-size screen with two date ranges (input date and slip date) in a header, a
 * three-column table in the middle, and Preview and Excel buttons at the bottom. The controller
 * constructs this panel, then reads its widgets and its data source directly. The controller also
 * fills the table rows after construction. Each button first runs the controller's checkNew and
 * only then calls doPreview or doExcel.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 仕訳チェック表作成指示パネル
 */
public class PC0080JournalizingCheckListOutputInstructionPanel extends TPanelBusiness {

	private static final long serialVersionUID = 409256292050175009L;

	/** コントローラ */
	private PC0080JournalizingCheckListOutputInstructionPanelCtrl ctrl;

	/**
	 * The widgets are package-private so the controller can read dates, enable or disable buttons,
	 * and place checkboxes in the table without getters.
	 */
	TPanel pnlButton;

	TButton btnPreview;

	TButton btnExcel;

	JSeparator sprButton;

	TPanel pnlDetail;

	TPanel pnlHeader;

	TPanel pnlOutputUnit;

	/**
	 * The four calendars form two FROM/TO pairs. The controller's checkNew requires both ends of a
	 * pair once either end is filled, and transferServer sends their values as strings.
	 */
	TLabelPopupCalendar dtBeginInputFragDate;

	TLabelPopupCalendar dtEndInputFragDate;

	TLabelPopupCalendar dtBeginSlipDate;

	TLabelPopupCalendar dtEndSlipDate;

	/**
	 * Column 0 holds a checkbox component placed by the controller, column 1 a code and column 2 a
	 * name; transferServer collects column 1 of checked rows.
	 */
	TTable ssJournal;

	/** スプレッドシート中のデータを保管 */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * スプレッドシートの初期化
	 */
	private void initSpreadSheet() {
		// スプレッドシートの項目名を作成
		String[] Journalizinglabel = { "", "C10054", "C10055" };

		// One width per label, in the same order, so both arrays must stay the same length as the
		// three columns set on ds below.
		int[] Journalizingsize = { 3, 12, 20 };

		ssJournal.initSpreadSheet(Journalizinglabel, Journalizingsize);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		// The source starts with no rows; the controller's setDataList later replaces the cells
		// and row count and binds the source again.
		ds.setNumColumns(3);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);

	}

	public PC0080JournalizingCheckListOutputInstructionPanel(
			PC0080JournalizingCheckListOutputInstructionPanelCtrl ctrl) {
		// The controller must be stored before the button listeners can call it, and ssJournal
		// must exist before initSpreadSheet configures it, hence this order.
		this.ctrl = ctrl;
		initComponents();
		initSpreadSheet();
		// Base-class setup runs last, after every widget and the table source exist.
		super.initPanel();
	}

	/**
	 * The controller passes this frame to its error and message dialogs.
	 */
	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlHeader = new TPanel();
		pnlOutputUnit = new TPanel();
		dtBeginInputFragDate = new TLabelPopupCalendar();
		dtEndInputFragDate = new TLabelPopupCalendar();
		dtBeginSlipDate = new TLabelPopupCalendar();
		dtEndSlipDate = new TLabelPopupCalendar();
		pnlDetail = new TPanel();
		ssJournal = new TTable();
		pnlButton = new TPanel();
		btnPreview = new TButton();
		btnExcel = new TButton();
		sprButton = new JSeparator();

		setLayout(new GridBagLayout());

		// Maximum, minimum and preferred sizes are all equal, so layout managers keep the panel at
		// 800 by 600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 100));
		pnlHeader.setMinimumSize(new Dimension(800, 100));
		pnlHeader.setPreferredSize(new Dimension(800, 100));
		pnlOutputUnit.setLayout(new GridBagLayout());

		pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder()));
		pnlOutputUnit.setLangMessageID("C01267");
		pnlOutputUnit.setMaximumSize(new Dimension(332, 80));
		pnlOutputUnit.setMinimumSize(new Dimension(332, 80));
		pnlOutputUnit.setPreferredSize(new Dimension(332, 80));
		dtBeginInputFragDate.setLabelHAlignment(-1);
		dtBeginInputFragDate.setLabelSize(60);
		dtBeginInputFragDate.setLangMessageID("C00677");
		dtBeginInputFragDate.setTabControlNo(1);
		// Each calendar gets the same fixed earliest and latest selectable date.
		dtBeginInputFragDate.getCalendar().setMaximumDate(
				DateUtil.getDate(2099, 12, 31));
		dtBeginInputFragDate.getCalendar().setMinimumDate(
				DateUtil.getDate(1900, 1, 1));
		// Default constraints place this calendar in the first cell, with the end-of-range
		// calendar added next to it in the same row.
		pnlOutputUnit.add(dtBeginInputFragDate, new GridBagConstraints());

		dtEndInputFragDate.setLabelHAlignment(3);
		dtEndInputFragDate.setLabelSize(20);
		dtEndInputFragDate.setLangMessageID("C01333");
		dtEndInputFragDate.setTabControlNo(2);
		dtEndInputFragDate.getCalendar().setMaximumDate(
				DateUtil.getDate(2099, 12, 31));
		dtEndInputFragDate.getCalendar().setMinimumDate(
				DateUtil.getDate(1900, 1, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 11);
		pnlOutputUnit.add(dtEndInputFragDate, gridBagConstraints);

		dtBeginSlipDate.setLabelHAlignment(-1);
		dtBeginSlipDate.setLabelSize(60);
		dtBeginSlipDate.setLangMessageID("C00599");
		dtBeginSlipDate.setTabControlNo(3);
		dtBeginSlipDate.getCalendar().setMaximumDate(
				DateUtil.getDate(2099, 12, 31));
		dtBeginSlipDate.getCalendar().setMinimumDate(
				DateUtil.getDate(1900, 1, 1));
		gridBagConstraints = new GridBagConstraints();
		// The slip-date pair sits on row 1 beneath the input-date pair, in columns 0 and 1.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlOutputUnit.add(dtBeginSlipDate, gridBagConstraints);

		dtEndSlipDate.setLabelHAlignment(3);
		dtEndSlipDate.setLabelSize(20);
		dtEndSlipDate.setLangMessageID("C01333");
		dtEndSlipDate.setTabControlNo(4);
		dtEndSlipDate.getCalendar().setMaximumDate(
				DateUtil.getDate(2099, 12, 31));
		dtEndSlipDate.getCalendar().setMinimumDate(
				DateUtil.getDate(1900, 1, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 11);
		pnlOutputUnit.add(dtEndSlipDate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// pnlOutputUnit spans two columns and three rows of pnlHeader and is anchored to the top.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlHeader.add(pnlOutputUnit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

		pnlDetail.setMaximumSize(new Dimension(530, 445));
		pnlDetail.setMinimumSize(new Dimension(530, 445));
		pnlDetail.setPreferredSize(new Dimension(530, 445));
		// Tab numbers 1 to 7 run through the four calendars, the table, then Preview and Excel.
		ssJournal.setTabControlNo(5);
		pnlDetail.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 140, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// This is the only child given weight and BOTH fill, so any extra space in the panel goes
		// to the table area; the left inset of 140 indents it.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 43));
		pnlButton.setMinimumSize(new Dimension(800, 43));
		pnlButton.setPreferredSize(new Dimension(800, 43));
		btnPreview.setLangMessageID("C10019");
		// F7 triggers Preview, and F9 (set below) triggers Excel.
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		btnPreview.setTabControlNo(6);
		btnPreview.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// The 400-pixel left inset here and the 400-pixel right inset on Excel push the two
		// 120-pixel buttons toward the middle of the 800-pixel row.
		gridBagConstraints.insets = new Insets(10, 400, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(7);
		btnExcel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 400);
		pnlButton.add(btnExcel, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The separator goes in row 1 beneath the buttons and spans three columns.
		gridBagConstraints.gridwidth = 3;
		pnlButton.add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);
	}

	/**
	 * Validation runs here and again inside doExcel after the confirmation dialog, so a failed
	 * check stops before any dialog appears.
	 */
	private void btnExcelActionPerformed() {
		if (ctrl.checkNew()) {
			ctrl.doExcel();
		}
	}

	private void btnPreviewActionPerformed() {
		if (ctrl.checkNew()) {
			ctrl.doPreview();
		}
	}

	/**
	 * @return ds
	 */
	public JCVectorDataSource getDs() {
		return ds;
	}

	/**
	 * @param ds ds
	 */
	public void setDs(JCVectorDataSource ds) {
		// Only the field changes; ssJournal keeps its current source until setDataSource is called
		// again, as the controller's setDataList does with getDs().
		this.ds = ds;
	}

	/**
	 * @return ssJournal
	 */
	public TTable getSsJournal() {
		return ssJournal;
	}

	/**
	 * @param ssJournal ssJournal
	 */
	public void setSsJournal(TTable ssJournal) {
		// Only the field is replaced; the table already added to pnlDetail stays in the layout.
		this.ssJournal = ssJournal;
	}

}
