/*
 * Runs a maintenance screen for ItemConversion records: a panel searched by company code and
 * projection item code ranges, and a dialog for creating, modifying or copying one record. Panel
 * and dialog buttons are wired to the ..._Click handlers. These check input, call the server
 * through request with ItemConversionManager and a method name (get, entry, modify, delete or
 * getExcel), then update the panel table to match. Shared state between calls is the panel, the
 * dialog, its mode and, during a modify, the pre-edit record kept in initBean. start must run
 * before any button works, and every dialog open runs createEditView before initEditView.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ow.model.itemconversion.ItemConversion;
import jp.co.zaltefen.trans2.ow.model.itemconversion.ItemConversionManager;
import jp.co.zaltefen.trans2.ow.model.itemconversion.ItemConversionSearchCondition;

/**
 * Œö”äo‰^—pŠ„”ä–ÚÝ’è
 */
public class OW0260ItemConversionPanelCtrl extends TController {

    /** –{‰æ–Ê */
    protected OW0260ItemConversionPanel mainView = null;

    /** “ü—Í‰æ–Ê */
    protected OW0260ItemConversionDialog editView = null;

    /** “ü—Í‰æ–Ê‚Ìƒ‚[ƒh */
    protected Mode mode = null;

    /**
     * Stored in mode by initEditView and read by btnSettle_Click and isInputCorrect. NEW and COPY
     * both post "entry". MODIFY posts "modify", is the only mode that locks the company and
     * projection item fields, and is the only one that uses initBean.
     */
    protected static enum Mode {

        /** V‹K */
        NEW,
        /** C³ */
        MODIFY,
        /** •¡¸ */
        COPY
    }

    /** C³ ‘O‚Ì“`•[î•ñ */
    protected ItemConversion initBean;

    /**
     * •`‰æ‚·‚é
     */
    @Override
    public void start() {
        try {
            // createMainView must come first, because initMainView disables buttons on mainView
            // and would fail on a null panel. Any exception here goes to errorHandler and the
            // panel is not made visible.
            createMainView();
            initMainView();
            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    public TPanelBusiness getPanel() {
        // Returns the panel built by start; it stays null until start has run.
        return this.mainView;
    }

    /**
     * –{‰æ–Ê‚ð¶¬
     */
    protected void createMainView() {
        // Listeners are attached to this instance right away, so its buttons respond as soon as it
        // is shown.
        this.mainView = new OW0260ItemConversionPanel();
        addMainViewEvent();
    }

    /**
     * –{‰æ–Ê‚Ì‰Šú‰»
     */
    protected void initMainView() {
        // Modify, copy and delete all need a selected row, so they start disabled until a search
        // fills the table.
        setMainButtonEnabled(false);
    }

    /**
     * –{‰æ–Ê‚Ìƒ{ƒ^ƒ“ˆ—‚Ì—LŒø/–³Œø
     * 
     * @param isEnabled
     */
    protected void setMainButtonEnabled(boolean isEnabled) {
        // Only these three buttons are toggled; new, search and Excel stay enabled at all times.
        mainView.btnModify.setEnabled(isEnabled);
        mainView.btnCopy.setEnabled(isEnabled);
        mainView.btnDelete.setEnabled(isEnabled);
    }

    /**
     * –{‰æ–Ê‚ÌƒCƒxƒ“ƒg
     */
    protected void addMainViewEvent() {
        // Every listener here follows the same steps: show the wait cursor, run the handler, then
        // restore the default cursor. Each ..._Click method catches Exception itself, so the
        // restore step is reached after error paths as well.
        mainView.btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * V‹K{^ƒ“ˆ—
     */
    protected void btnNew_Click() {

        try {
            // A new dialog is built on each open, so NEW starts from freshly created fields and
            // carries no values from an earlier edit.
            createEditView();

            // A null bean is allowed only for NEW; the MODIFY and COPY branches of initEditView
            // call methods on the bean.
            initEditView(Mode.NEW, null);

            // Passing null to setLocationRelativeTo centres the dialog on the screen.
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * ŒŸõ{ƒ^ƒ“ˆ—
     */
    protected void btnSearch_Click() {
        try {
            // The condition holds only the company and projection item code ranges read from the
            // panel.
            ItemConversionSearchCondition condition = getSearchCondition();

            // ‰ïŽÐ”ÍˆÍ
            if (!Util.isSmallerThen(condition.getCompanyCodeFrom(), condition.getCompanyCodeTo())) {
                // MSG I00152 ŽwŒÅ“_‚ÌŠg‘æŠ—üŒˆ—‚ªC¬‚Ì“ü—Í‚Å‚·B
                showMessage(mainView, "I00152", new Object[] { "C00596" });
                // When Util.isSmallerThen returns false for the company range, the message is
                // shown, focus moves to the range control and no search runs. The table keeps its
                // earlier rows because clearing happens later.
                mainView.ctrlCompanyRange.requestFocus();
                return;
            }

            // ’Ç‰Á
            // ’èŒ`”ä–Ú”ÍˆÍ
            if (!Util.isSmallerThen(condition.getProjectionItemCodeFrom(), condition.getProjectionItemCodeTo())) {
                // MSG I00152 ŽwŒÅ“_‚ÌŠg‘æŠ—üŒˆ—‚ªC¬‚Ì“ü—Í‚Å‚·B
                showMessage(mainView, "I00152", new Object[] { "COW059" });
                // Checked after the company range, so when both ranges fail only the company
                // message appears.
                mainView.ctrlProjectionItemRange.requestFocus();
                return;
            }

            // The table is cleared and the row buttons are disabled before the query. An empty
            // result therefore leaves an empty table with modify, copy and delete disabled.
            mainView.tbList.removeRow();
            setMainButtonEnabled(false);

            List<ItemConversion> list = getList(condition);
            // A null list and an empty list are handled the same way: message I00022 and an empty
            // table.
            if (list == null || list.isEmpty()) {
                // MSG I00022 ‘ÎÛƒf[ƒ^‚Í‚ ‚è‚Ü‚¹‚ñB
                showMessage(mainView, "I00022");
                return;
            }

            // ƒf[ƒ^‚ð”„ŠÔ•\‚É“\‚è•t‚¯‚é
            for (ItemConversion emp : list) {
                // Each record becomes one ten-column row through getRowData.
                mainView.tbList.addRow(getRowData(emp));
            }
            // ‚̈ø‚«•ÏXˆ—‚̈ÚA‚Ü‚Æ‚ß‚Ä‚±‚Ì‚Ó
            setMainButtonEnabled(true);
            // Selecting the first row means checkMainView passes at once if modify, copy or delete
            // is pressed next.
            mainView.tbList.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * C³{ƒ^ƒ“ˆ—
     */
    protected void btnModify_Click() {

        try {
            // checkMainView has already shown its message when it returns false, so this only
            // stops the handler.
            if (!checkMainView()) {
                return;
            }

            // Two separate server reads are made by keys. bean fills the dialog, while initBean is
            // what isInputCorrect compares item codes against. btnSettle_Click also sends initBean
            // to "modify" next to the edited record.
            ItemConversion bean = getSelected();
            // C³‘O‚Ì“`•[î•ñ
            initBean = getSelected();

            createEditView();

            // MODIFY locks the company and projection item fields, so only the item, sub item and
            // detail item codes can change.
            initEditView(Mode.MODIFY, bean);

            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * •¡¸{ƒ^ƒ“ˆ—
     */
    protected void btnCopy_Click() {
        try {
            if (!checkMainView()) {
                return;
            }

            // Copy does not set initBean. The dialog opens filled with the selected record's
            // values, with every key field open, and a save creates a new entry.
            ItemConversion bean = getSelected();

            createEditView();

            initEditView(Mode.COPY, bean);

            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * —Ž{ƒ^ƒ“ˆ—
     */
    protected void btnDelete_Click() {

        try {
            if (!checkMainView()) {
                return;
            }

            // MSG Q00007 ì¬‚µ‚Ü‚·‚©?
            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                // The confirmation opens with the focus on the NO button; declining returns with
                // nothing deleted.
                return;
            }

            // The record is read again from the server using the selected row's keys. If no match
            // is found, getSelected throws TException and the table is left as it was.
            ItemConversion bean = getSelected();

            doDelete(bean);

            // The row is removed only after doDelete has returned without an exception.
            mainView.tbList.removeSelectedRow();
            // Once the last row is gone, no row can be selected, so the row buttons are turned off
            // again.
            if (mainView.tbList.getRowCount() == 0) {
                setMainButtonEnabled(false);
            }
            showMessage(mainView, "I00013");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * –{‰æ–Ê‚Ì“ü—Í‚ðƒ`ƒFƒbƒN‚·‚é
     * 
     * @return true:“ü—ÍƒGƒ‰[–³‚µ false:“ü—ÍƒGƒ‰[
     */
    protected boolean checkMainView() {
        // A value of -1 is treated as no selection. The message is shown without a parent
        // component, unlike the others in this class.
        if (mainView.tbList.getSelectedRow() == -1) {
            // MSG I00043 ‘ÎÛƒf[ƒ^‚ð‘I‘ð‚µ‚Ä‚­‚¾‚³‚¢B
            showMessage("I00043");
            return false;
        }

        return true;
    }
    
    /**
	 * ƒGƒNƒZƒ‹{ƒ^ƒ“ˆ—
	 */
	protected void btnExcel_Click() {

		try {
            // Uses the same condition and range checks as btnSearch_Click, so the file covers the
            // same rows a search would show.
            ItemConversionSearchCondition condition = getSearchCondition();

            // ‰ïŽÐ”ÍˆÍ
            if (!Util.isSmallerThen(condition.getCompanyCodeFrom(), condition.getCompanyCodeTo())) {
                // MSG I00152 ŽwŒÅ“_‚ÌŠg‘æŠ—üŒˆ—‚ªC¬‚Ì“ü—Í‚Å‚·B
                showMessage(mainView, "I00152", new Object[] { "C00596" });
                mainView.ctrlCompanyRange.requestFocus();
                return;
            }

            // ’Ç‰Á
            // ’èŒ`”ä–Ú”ÍˆÍ
            if (!Util.isSmallerThen(condition.getProjectionItemCodeFrom(), condition.getProjectionItemCodeTo())) {
                // MSG I00152 ŽwŒÅ“_‚ÌŠg‘æŠ—üŒˆ—‚ªC¬‚Ì“ü—Í‚Å‚·B
                showMessage(mainView, "I00152", new Object[] { "COW059" });
                mainView.ctrlProjectionItemRange.requestFocus();
                return;
            }

            // MSG Q00011 o—Í‚µ‚Ü‚·‚©H
            if (!showConfirmMessage(mainView, "Q00011")) {
                // Declining the confirmation returns before anything is requested from the server.
                return;
            }

            // ƒf[ƒ^’ŠoðŒ
            byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

            // ƒf[ƒ^ƒ`ƒFƒbƒN
            if (Util.isNullOrEmpty(data)) {
                // MSG I00022 ‘ÎÛƒf[ƒ^‚Í‚ ‚è‚Ü‚¹‚ñB
                showMessage(mainView, "I00022");
                // A null array and a zero-length array both count as no data.
                return;
            }
            
            TPrinter printer = new TPrinter();
            // The bytes go to TPrinter.preview, with a file name made from the text for word key
            // COW061 followed by ".xls".
            printer.preview(data, getWord("COW061") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
	}

    /**
     * “ü—Í‰æ–Ê‚ð¶¬
     */
    protected void createEditView() {
        // The dialog's owner is the panel's parent frame. Because a new dialog is built each time,
        // its listeners are attached once per instance.
        editView = new OW0260ItemConversionDialog(mainView.getParentFrame(), true);

        addEditViewEvent();
    }

    /**
     * “ü—Í‰æ–Ê‚ÌƒCƒxƒ“ƒg
     */
    protected void addEditViewEvent() {
        // Uses the same wait-cursor pattern as the panel buttons, applied to the dialog.
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * “ü—Í‰æ–Ê“o˜^{ƒ^ƒ“ˆ—
     */
    protected void btnSettle_Click() {

        try {
            // The bean is built from the dialog fields before validation. isInputCorrect then
            // reads most fields again from the controls; it uses the bean only for the MODIFY code
            // comparison.
            ItemConversion bean = getInputtedItemConversion();

            if (!isInputCorrect(bean)) {
                return;
            }

            // mode is the value initEditView stored when this dialog was opened.
            switch (mode) {
                case NEW:
                case COPY:
                    // NEW and COPY both post "entry". The row is added from the local bean, not
                    // re-read, so the table shows the codes and names the dialog held. The table
                    // now has at least one row, so the row buttons are enabled.
                    request(getModelClass(), "entry", new Object[] { bean });

                    mainView.tbList.addRow(getRowData(bean));

                    // “o˜^‚µ‚½‚ç‚Â‚Ü‚êAˆêoŒÚˆÈã‚ ‚é‚æ[
                    setMainButtonEnabled(true);
                    break;

                case MODIFY:
                    // The edited bean is passed first and the pre-edit initBean second.
                    request(getModelClass(), "modify", new Object[] { bean, initBean });

                    // Replaces the currently selected row, which is the one chosen in
                    // btnModify_Click unless the selection has changed since.
                    mainView.tbList.modifySelectedRow(getRowData(bean));
                    break;
            }

            // The dialog closes only after the server call succeeds. If request throws,
            // errorHandler runs and the dialog stays open with the input intact.
            btnClose_Click();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * “ü—Í‰æ–Ê•Â‚¶{ƒ^ƒ“ˆ—
     */
    protected void btnClose_Click() {
        // Clearing initBean means a later NEW or COPY never sees pre-edit data left from a modify.
        editView.setVisible(false);

        // C³‘O‚Ì“`•[î•ñ
        initBean = null;
    }

    /**
     * “ü—Í‰æ–Ê‚Ì‰Šú
     * 
     * @param editMode
     * @param bean
     */
    protected void initEditView(Mode editMode, ItemConversion bean) {
        // The mode is stored first so that btnSettle_Click and isInputCorrect both see it.
        this.mode = editMode;

        switch (editMode) {
            case NEW:
                // For NEW, only the title is set and focus goes to the company code; every other
                // field keeps the state the new dialog was created with.
                editView.setTitle(getWord("C01698"));

                editView.ctrlItemGroup.ctrlCompanyReference.requestTextFocus();
                break;

            case MODIFY:
            case COPY:
                if (Mode.MODIFY == editMode) {
                    // MODIFY makes the company and projection item code fields read-only and
                    // disables their lookup buttons, so these keys keep their original values.
                    editView.setTitle(getWord("C00977"));

                    // C³ˆ—
                    editView.ctrlItemGroup.ctrlCompanyReference.code.setEditable(false);
                    editView.ctrlItemGroup.ctrlCompanyReference.btn.setEnabled(false);

                    // ’Ç‰Á
                    // C³ˆ—
                    editView.ctrlItemGroup.ctrlProjectionItemReference.code.setEditable(false);
                    editView.ctrlItemGroup.ctrlProjectionItemReference.btn.setEnabled(false);
                } else {
                    // COPY reopens both key fields, so the copy can be saved under another company
                    // or projection item.
                    editView.setTitle(getWord("C01738"));

                    // C³ˆ—
                    editView.ctrlItemGroup.ctrlCompanyReference.code.setEditable(true);
                    editView.ctrlItemGroup.ctrlCompanyReference.btn.setEnabled(true);
                    
                    // ’Ç‰Á
                    // C³ˆ—
                    editView.ctrlItemGroup.ctrlProjectionItemReference.code.setEditable(true);
                    editView.ctrlItemGroup.ctrlProjectionItemReference.btn.setEnabled(true);
                }

                // In both MODIFY and COPY the item lookup is always open for input.
                editView.ctrlItemGroup.ctrlItemReference.btn.setEnabled(true);
                editView.ctrlItemGroup.ctrlItemReference.code.setEditable(true);
                
                // The bean's company code is put into the item, sub item and detail item lookup
                // conditions, so those lookups search within that company.
                editView.ctrlItemGroup.ctrlItemReference.getSearchCondition().setCompanyCode(bean.getCompanyCode());

                editView.ctrlItemGroup.ctrlSubItemReference.getSearchCondition().setCompanyCode(bean.getCompanyCode());

                editView.ctrlItemGroup.ctrlDetailItemReference.getSearchCondition().setCompanyCode(bean.getCompanyCode());

                // The sub item lookup opens only when the bean has a sub item code, and is
                // filtered by the item code. For example, a bean with item and sub item codes but
                // no detail item code gets an open sub item field. The detail lookup is then
                // filtered by item code only and is not enabled here.
                if (!Util.isNullOrEmpty(bean.getSubItemCode())) {
                    editView.ctrlItemGroup.ctrlSubItemReference.btn.setEnabled(true);
                    editView.ctrlItemGroup.ctrlSubItemReference.code.setEditable(true);
                    // C³ˆ—
                    editView.ctrlItemGroup.ctrlSubItemReference.getSearchCondition().setItemCode(bean.getItemCode());
                    editView.ctrlItemGroup.ctrlDetailItemReference.getSearchCondition().setItemCode(bean.getItemCode());

                    // The detail item lookup opens only when both sub item and detail item codes
                    // exist, and it is also filtered by the sub item code.
                    if (!Util.isNullOrEmpty(bean.getDetailItemCode())) {
                        editView.ctrlItemGroup.ctrlDetailItemReference.btn.setEnabled(true);
                        editView.ctrlItemGroup.ctrlDetailItemReference.code.setEditable(true);
                        // C³ˆ—
                        editView.ctrlItemGroup.ctrlDetailItemReference.getSearchCondition()
                            .setSubItemCode(bean.getSubItemCode());
                    }

                }

                // ’Ç‰Á
                editView.ctrlItemGroup.ctrlCompanyReference.code.setValue(bean.getCompanyCode());
                // Codes and names are filled after the enabling steps, so every field shows the
                // stored value even when it stays read-only.
                editView.ctrlItemGroup.ctrlCompanyReference.name.setValue(bean.getCompanyName());

                // ’Ç‰Á
                editView.ctrlItemGroup.ctrlProjectionItemReference.code.setValue(bean.getProjectionItemCode());
                editView.ctrlItemGroup.ctrlProjectionItemReference.name.setValue(bean.getProjectionItemName());
                
                editView.ctrlItemGroup.ctrlItemReference.code.setValue(bean.getItemCode());
                editView.ctrlItemGroup.ctrlItemReference.name.setValue(bean.getItemName());

                editView.ctrlItemGroup.ctrlSubItemReference.code.setValue(bean.getSubItemCode());
                editView.ctrlItemGroup.ctrlSubItemReference.name.setValue(bean.getSubItemName());

                editView.ctrlItemGroup.ctrlDetailItemReference.code.setValue(bean.getDetailItemCode());
                editView.ctrlItemGroup.ctrlDetailItemReference.name.setValue(bean.getDetailItemName());

                break;
        }
    }

    /**
     * “ü—Í‚µ‚½ItemConversion‚ðŽæ“¾‚·‚é
     * 
     * @return ItemConversion
     */
    protected ItemConversion getInputtedItemConversion() {
        // Each code comes from getCode and each name from getNames of the matching reference
        // control.
        ItemConversion bean = new ItemConversion();

        bean.setCompanyCode(editView.ctrlItemGroup.ctrlCompanyReference.getCode());
        bean.setCompanyName(editView.ctrlItemGroup.ctrlCompanyReference.getNames());
        // ’Ç‰Á
        bean.setProjectionItemCode(editView.ctrlItemGroup.ctrlProjectionItemReference.getCode());
        bean.setProjectionItemName(editView.ctrlItemGroup.ctrlProjectionItemReference.getNames());
        
        bean.setItemCode(editView.ctrlItemGroup.ctrlItemReference.getCode());
        bean.setItemName(editView.ctrlItemGroup.ctrlItemReference.getNames());

        bean.setSubItemCode(editView.ctrlItemGroup.ctrlSubItemReference.getCode());
        bean.setSubItemName(editView.ctrlItemGroup.ctrlSubItemReference.getNames());

        bean.setDetailItemCode(editView.ctrlItemGroup.ctrlDetailItemReference.getCode());
        bean.setDetailItemName(editView.ctrlItemGroup.ctrlDetailItemReference.getNames());

        return bean;
    }

    /**
     * ŒŸõð‚ðŽæ“¾
     * 
     * @return ŒŸõð
     */
    protected ItemConversionSearchCondition getSearchCondition() {

        ItemConversionSearchCondition condition = new ItemConversionSearchCondition();

        // Only the two range pairs are set; the item, sub item and detail item filters are left
        // unset for the list search.
        condition.setCompanyCodeFrom(mainView.ctrlCompanyRange.ctrlCompanyReferenceFrom.getCode());
        condition.setCompanyCodeTo(mainView.ctrlCompanyRange.ctrlCompanyReferenceTo.getCode());

        // ’Ç‰Á
        condition.setProjectionItemCodeFrom(mainView.ctrlProjectionItemRange.ctrlProjectionItemReferenceFrom.getCode());
        condition.setProjectionItemCodeTo(mainView.ctrlProjectionItemRange.ctrlProjectionItemReferenceTo.getCode());
        
        return condition;
    }

    /**
     * ˆê——”ä–Ú”\‚É’Ç‰Á‚·‚héÜ‚SRow•ª‚ÌƒŠƒXƒg‚ð•Ô‚·
     * 
     * @param bean
     * @return “`•[”ä–Ú”\ˆê——ƒŠƒXƒg
     */
    protected List<Object> getRowData(ItemConversion bean) {

        // ˆê——”ä–Ú”\‚É’Ç‰Á‚·‚héÜ‚SRow•ª‚ÌƒŠƒXƒg‚ð•Ô‚·
        List<Object> list = new ArrayList<Object>();

        // Column order is company, projection item, item, sub item, detail item, each as code then
        // name, giving ten entries in all. This order must match the columns of tbList.
        list.add(bean.getCompanyCode());
        list.add(bean.getCompanyName());
        // ’Ç‰Á
        list.add(bean.getProjectionItemCode());
        list.add(bean.getProjectionItemName());
        
        list.add(bean.getItemCode());
        list.add(bean.getItemName());
        list.add(bean.getSubItemCode());
        list.add(bean.getSubItemName());
        list.add(bean.getDetailItemCode());
        list.add(bean.getDetailItemName());

        return list;
    }

    /**
     * ­چ\‘I‘ð‚µ‚½ItemConversion‚ðŽæ“¾
     * 
     * @return ­چ\‘I‘ð‚µ‚½ItemConversion
     * @throws Exception
     */
    protected ItemConversion getSelected() throws Exception {
        // Builds an exact-match condition from the selected row. The company and projection item
        // ranges get the same value as from and to, and the item, sub item and detail item codes
        // come from the SC column keys.
        ItemConversionSearchCondition condition = new ItemConversionSearchCondition();
        condition.setCompanyCodeFrom((String) mainView.tbList.getSelectedRowValueAt(OW0260ItemConversionPanel.SC.KAI_CODE));
        condition.setCompanyCodeTo((String) mainView.tbList.getSelectedRowValueAt(OW0260ItemConversionPanel.SC.KAI_CODE));
        // ’Ç‰Á
        condition.setProjectionItemCodeFrom((String) mainView.tbList.getSelectedRowValueAt(OW0260ItemConversionPanel.SC.CFP_KMK_CODE));
        condition.setProjectionItemCodeTo((String) mainView.tbList.getSelectedRowValueAt(OW0260ItemConversionPanel.SC.CFP_KMK_CODE));

        condition.setItemCode((String) mainView.tbList.getSelectedRowValueAt(OW0260ItemConversionPanel.SC.KMK_CODE));
        condition.setSubItemCode((String) mainView.tbList.getSelectedRowValueAt(OW0260ItemConversionPanel.SC.HKM_CODE));
        condition.setDetailItemCode((String) mainView.tbList.getSelectedRowValueAt(OW0260ItemConversionPanel.SC.UKM_CODE));

        // When several records match, only the first one is used.
        List<ItemConversion> list = getList(condition);

        if (list != null && !list.isEmpty()) {
            // If nothing matches, TException with message I00193 is thrown, and the calling
            // handler passes it to errorHandler.
            return list.get(0);
        }

        // MSG I00193 ’Ç‰ÁŽž‚ÍƒXƒe[ƒ^ƒXhoconv‚Í½Ý’è‚Å‚«‚Ü‚¹‚ñB
        throw new TException(getMessage("I00193"));
    }

    /**
     * ‰“ÁȒolpˆêœðŒ‚ÅŒŸõ‚µAƒŠƒXƒg‚ð•Ô‚·
     * 
     * @param condition
     * @return ‰“ÁȒolpƒŠƒXƒg
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected List<ItemConversion> getList(ItemConversionSearchCondition condition) throws Exception {
        // The result of "get" is cast without a check; anything other than a list of
        // ItemConversion fails at the point of use.
        return (List<ItemConversion>) request(getModelClass(), "get", new Object[] { condition });
    }

    /**
     * ‰“Áȉپ’èŒ`”ä–Ú”Ý’è—îÝ’è—p‚Ì—îˆó‚µˆ—
     * 
     * @param bean
     * @throws Exception
     */
    protected void doDelete(ItemConversion bean) throws Exception {
        // Sends the record that getSelected read back from the server, not the values from the
        // table row.
        request(getModelClass(), "delete", new Object[] { bean });
    }

    /**
     * ˆ—‚·‚éDBƒNƒ‰ƒX‚ð•Ô‚·
     * 
     * @return ˆ—‚·‚éDBƒNƒ‰ƒX
     */
    protected Class getModelClass() {
        // Every server call in this class goes through request with this class as the target.
        return ItemConversionManager.class;
    }

    /**
     * “ü—Í‚Ì³“–«‚ð”»’f‚·‚é
     * 
     * @param bean
     * @return true:³‚Ì“ü— false:ŠÔˆá‚Á‚½“ü—Í
     * @throws Exception
     */
    protected boolean isInputCorrect(ItemConversion bean) throws Exception {

        // ‰ïŽÐƒR[ƒh
        if (Util.isNullOrEmpty(editView.ctrlItemGroup.ctrlCompanyReference.getCode())) {
            // MSG I00037 C“ü—Í‚µ‚Ä‚­‚¾‚³‚¢B
            showMessage(editView, "I00037", new Object[] { "C00596" });
            // Checks run in a fixed order: company, projection item, item, then sub item and
            // detail item. The first failure shows I00037 with that field's word key, focuses the
            // field and returns false.
            editView.ctrlItemGroup.ctrlCompanyReference.requestTextFocus();
            return false;
        }
        // ’Ç‰Á
        // ’èŒ`”ä–Ú
        if (Util.isNullOrEmpty(editView.ctrlItemGroup.ctrlProjectionItemReference.getCode())) {
            // MSG I00037 C“ü—Í‚µ‚Ä‚­‚¾‚³‚¢B
            showMessage(editView, "I00037", new Object[] { "COW059" });
            editView.ctrlItemGroup.ctrlProjectionItemReference.requestTextFocus();
            return false;
        }

        // ‰ÈŽÚƒR[ƒh
        if (Util.isNullOrEmpty(editView.ctrlItemGroup.ctrlItemReference.getCode())) {
            // MSG I00037 C“ü—Í‚µ‚Ä‚­‚¾‚³‚¢B
            showMessage(editView, "I00037", new Object[] { "C00572" });
            editView.ctrlItemGroup.ctrlItemReference.requestTextFocus();
            return false;
        }

        // The sub item code is required only while its reference control is editable. initEditView
        // decides that for MODIFY and COPY; here it is only read.
        if (editView.ctrlItemGroup.ctrlSubItemReference.isEditable()) {
            // •ÐÚƒR[ƒh
            if (Util.isNullOrEmpty(editView.ctrlItemGroup.ctrlSubItemReference.getCode())) {
                // MSG I00037 C“ü—Í‚µ‚Ä‚­‚¾‚³‚¢B
                showMessage(editView, "I00037", new Object[] { "C00602" });
                editView.ctrlItemGroup.ctrlSubItemReference.requestTextFocus();
                return false;
            }
        }

        // Detail item code follows the same rule: it is required only while its control is
        // editable.
        if (editView.ctrlItemGroup.ctrlDetailItemReference.isEditable()) {
            // “ú–{?
            // Ï‹Ç‚Ü‚Å“ü—Í•K{
            // ×–ÚƒR[ƒh
            if (Util.isNullOrEmpty(editView.ctrlItemGroup.ctrlDetailItemReference.getCode())) {
                // MSG I00037 C“ü—Í‚µ‚Ä‚­‚¾‚³‚¢B
                showMessage(editView, "I00037", new Object[] { "C00603" });
                editView.ctrlItemGroup.ctrlDetailItemReference.requestTextFocus();
                return false;
            }
        }

        // In MODIFY, unchanged item, sub item and detail item codes return true without a
        // duplicate search. This reads initBean, which btnModify_Click sets before the dialog
        // opens. If the item code changes, for example from A to B, the code falls through to the
        // duplicate search below.
        if (Mode.MODIFY == mode) {
            // C³‚Ì‚Æ‚«
            if (Util.equals(bean.getItemCode(), initBean.getItemCode())
                && Util.equals(bean.getSubItemCode(), initBean.getSubItemCode())
                && Util.equals(bean.getDetailItemCode(), initBean.getDetailItemCode())) {
                return true;
            }
        }

        // Runs for NEW, COPY, and a MODIFY whose codes changed. It searches for records with the
        // same company code (from equals to) and the same item, sub item and detail item codes; no
        // projection item code is set in this condition.
        if (Mode.NEW == mode || Mode.COPY == mode || Mode.MODIFY == mode) {
            // V‹KA•¡¸A‚©‚ÂŽQÆ‚Éˆá‚¢‚ª”­¶‚µ‚½ê‡
            ItemConversionSearchCondition condition = new ItemConversionSearchCondition();

            condition.setCompanyCodeFrom(editView.ctrlItemGroup.ctrlCompanyReference.getCode());
            condition.setCompanyCodeTo(editView.ctrlItemGroup.ctrlCompanyReference.getCode());
            condition.setItemCode(editView.ctrlItemGroup.ctrlItemReference.getCode());
            condition.setSubItemCode(editView.ctrlItemGroup.ctrlSubItemReference.getCode());
            condition.setDetailItemCode(editView.ctrlItemGroup.ctrlDetailItemReference.getCode());

            List<ItemConversion> list = getList(condition);

            // d•¡•„ˆóƒR[ƒhƒ`ƒFƒbƒN
            if (list != null && !list.isEmpty()) {
                // MSG I00148
                // ‘Ωd‚ÈŒƒR[ƒh“o˜^s‚ª‚ ‚é‚Æ‚«i“o˜^”\j
                showMessage(editView, "I00148", new Object[] { "COW060" });
                // Any match rejects the input with I00148 and moves focus to the company code.
                editView.ctrlItemGroup.ctrlCompanyReference.requestTextFocus();
                return false;
            }

        }

        // Reached only when every required field is filled and no duplicate was found, or when the
        // duplicate search was skipped.
        return true;
    }
}
