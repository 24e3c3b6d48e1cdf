/*
 * Builds a titled panel with three radio buttons for item, sub-item and detail-item level,
 * labelled with the names the login company's info supplies. The buttons share a ButtonGroup so
 * one is selected at a time, starting with the item level, and the detail-item button is enabled
 * only when the constructor allows it.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.Dimension;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;

/**
 * 科目の集計レベル(科目、補助科目、内訳科目)を選ぶラジオボタン. 表示名はログイン会社の科目名称.
 */
public class TItemLevelChooser extends TTitlePanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 科目 */
	public TRadioButton rdoItem;

	/** 補助科目 */
	public TRadioButton rdoSubItem;

	/** 内訳科目 */
	public TRadioButton rdoDetailItem;

	/**
	 * コンストラクタ
	 * 
	 * @param useDetailItem 内訳科目を選べるか
	 */
	public TItemLevelChooser(boolean useDetailItem) {
		TCompanyInfo company = TClientLoginInfo.getCompanyInfo();
		rdoItem = new TRadioButton();
		rdoSubItem = new TRadioButton();
		rdoDetailItem = new TRadioButton();
		rdoItem.setText(company.getItemName());
		rdoSubItem.setText(company.getSubItemName());
		rdoDetailItem.setText(company.getBreakDownItemName());
		rdoDetailItem.setEnabled(useDetailItem);

		ButtonGroup group = new ButtonGroup();
		TRadioButton[] buttons = { rdoItem, rdoSubItem, rdoDetailItem };
		for (int i = 0; i < buttons.length; i++) {
			// Stacked at y 5, 25 and 45 with explicit bounds because add places them in the title
			// panel's inner panel, which has no layout manager.
			buttons[i].setBounds(5, 5 + i * 20, 95, 20);
			group.add(buttons[i]);
			add(buttons[i]);
		}
		rdoItem.setSelected(true);
		setSize(110, 95);
		TGuiUtil.setComponentSize(this, new Dimension(110, 95));
	}

	@Override
	public void setTabControlNo(int no) {
		rdoItem.setTabControlNo(no);
		rdoSubItem.setTabControlNo(no);
		rdoDetailItem.setTabControlNo(no);
	}
}
