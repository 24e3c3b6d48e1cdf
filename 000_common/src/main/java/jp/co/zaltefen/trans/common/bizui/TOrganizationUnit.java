/*
 * Panel for choosing an organization scope: an organization code combo box filled from the server
 * at construction, a department and an upper department code field, a hierarchy level, and include
 * or exclude radio buttons for lower levels. Both department fields accept summary departments,
 * share one item system condition and are resized together by the size presets. Values are read
 * straight from the child components.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;
import java.util.List;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 組織の指定: 組織コード(一覧はログイン会社の組織)、部門、上位部門、階層レベル、下位を含む/含まない.
 */
public class TOrganizationUnit extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 組織コード */
	private final TLabelComboBox organizationComboBox = new TLabelComboBox();

	/** 部門 */
	private final TDepartmentField codeField = new TDepartmentField();

	/** 上位部門 */
	private final TDepartmentField upperCodeField = new TDepartmentField();

	/** 階層レベル */
	private final TLabelNumericField levelField = new TLabelNumericField();

	/** 下位を含む */
	private final TRadioButton rdoInclude = new TRadioButton();

	/** 下位を含まない */
	private final TRadioButton rdoExclude = new TRadioButton();

	/**
	 * コンストラクタ
	 */
	public TOrganizationUnit() {
		super(new GridBagLayout());
		// Summary departments are allowed here, overriding the input-department-only default set
		// in the department field's constructor.
		codeField.setSumDepartment(true);
		upperCodeField.setSumDepartment(true);
		levelField.setMaxLength(2, 0);
		levelField.setPositiveOnly(true);
		ButtonGroup group = new ButtonGroup();
		group.add(rdoInclude);
		group.add(rdoExclude);
		// Include is preselected, and the ButtonGroup keeps the two radio buttons mutually
		// exclusive.
		rdoInclude.setSelected(true);
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.anchor = GridBagConstraints.WEST;
		add(organizationComboBox, c);
		add(codeField, c);
		add(upperCodeField, c);
		add(levelField, c);
		TPanel radios = new TPanel();
		radios.add(rdoInclude);
		radios.add(rdoExclude);
		add(radios, c);
		// The combo box is filled by a request made synchronously during construction.
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("flag", "OrganizationCodes");
		try {
			// A false request result leaves the combo box empty with no message. Only IOException
			// is caught, so other exceptions, including a failed cast of the result to List, leave
			// the constructor.
			if (client.request("TInformationServlet")) {
				for (Object code : (List<?>) client.getResultObject()) {
					// Each element is added as is, and later read back through toString.
					organizationComboBox.getComboBox().addItem(code);
				}
			}
		} catch (IOException e) {
			// サーバがなければ一覧は空のまま
		}
	}

	public TLabelComboBox getOrganizationComboBox() {
		return organizationComboBox;
	}

	/**
	 * @return 選んだ組織コード("" にする)
	 */
	public String getOrganizationCode() {
		Object item = organizationComboBox.getComboBox().getSelectedItem();
		// No selection gives "" rather than null.
		return item == null ? "" : item.toString();
	}

	public TDepartmentField getCodeField() {
		return codeField;
	}

	public TDepartmentField getUpperCodeField() {
		return upperCodeField;
	}

	public String getCode() {
		return codeField.getValue();
	}

	public String getUpperCode() {
		return upperCodeField.getValue();
	}

	/**
	 * @return 階層レベル(未入力は 0)
	 */
	public int getHierarchicalLevel() {
		return levelField.getIntValue();
	}

	public TRadioButton getRdoInclude() {
		return rdoInclude;
	}

	public TRadioButton getRdoExclude() {
		return rdoExclude;
	}

	/**
	 * @return 下位を含むか
	 */
	public boolean isIncludeSelected() {
		return rdoInclude.isSelected();
	}

	/**
	 * @param code 科目体系コード(部門の検索条件)
	 */
	public void setItemSystemCode(String code) {
		// The same KMT_CODE condition goes to both department fields, so both look up within one
		// item system.
		codeField.getController().setCondition("KMT_CODE", code);
		upperCodeField.getController().setCondition("KMT_CODE", code);
	}

	private void setSizes(int button, int field, int notice) {
		// Only the two department fields are resized; the combo box and level field keep their
		// sizes. For example, setSizeMiddle gives each field button 85, code 75 and notice 150.
		for (TDepartmentField f : new TDepartmentField[] { codeField, upperCodeField }) {
			f.setButtonSize(button);
			f.setFieldSize(field);
			f.setNoticeSize(notice);
		}
	}

	public void setSizeLarge() {
		setSizes(100, 100, 200);
	}

	public void setSizeMiddle() {
		setSizes(85, 75, 150);
	}

	public void setSizeSmall() {
		setSizes(75, 75, 100);
	}

	@Override
	public void setTabControlNo(int no) {
		super.setTabControlNo(no);
		// Every child gets the panel's number, so the whole unit shares one tab group.
		organizationComboBox.setTabControlNo(no);
		codeField.setTabControlNo(no);
		upperCodeField.setTabControlNo(no);
		levelField.setTabControlNo(no);
		rdoInclude.setTabControlNo(no);
		rdoExclude.setTabControlNo(no);
	}
}
