/*
 * Round-trips three kinds of report output. An ExcelList workbook is read back with POI to check
 * its cell text, values and number format. A ReportLayout printed through JCFlow must yield PDF
 * bytes. A LedgerBook must split its details over sheets by a row limit.
 */
package jp.co.zaltefen.trans.common.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

import com.klg.jclass.page.JCFlow;

/**
 * The bytes the report bases hand to dispatchExcel / dispatchPDF, and the paging of ledger books.
 */
public class ReportOutputTest {

	@Test
	public void excelListWritesTheRowsIntoTheWorkbookBytes() throws Exception {
		ExcelList list = new ExcelList("ja");
		HSSFSheet sheet = list.addSheet("S1", "title");
		list.addHeaderCell(sheet.createRow(0), 0, "H");
		HSSFRow row = list.createRow(sheet, 1);
		list.addCell(row, (short) 0, "code");
		// Two decimals give the number format "#,##0.00" that is checked below.
		list.addCell(row, (short) 1, 1234.5, 2);

		// Reading getBinary back into a fresh HSSFWorkbook shows that the bytes form a complete
		// workbook, not just the in-memory sheet.
		HSSFSheet read = new HSSFWorkbook(new ByteArrayInputStream(list.getBinary())).getSheet("S1");
		assertEquals("H", read.getRow(0).getCell(0).getStringCellValue());
		assertEquals("code", read.getRow(1).getCell(0).getStringCellValue());
		assertEquals(1234.5, read.getRow(1).getCell(1).getNumericCellValue(), 0);
		assertEquals("#,##0.00", read.getRow(1).getCell(1).getCellStyle().getDataFormatString());
	}

	@Test
	public void reportLayoutPrintsThePdf() throws Exception {
		ReportLayout layout = new ReportLayout("ja", false, 2);
		new JCFlow(layout.getDocument()).print("x");
		// ISO-8859-1 maps each byte to one char, so the PDF signature can be checked as text.
		assertTrue(new String(layout.getBinary(), "ISO-8859-1").startsWith("%PDF"));
	}

	@Test
	public void ledgerBookStartsANewSheetWithTheSameHeaderWhenOneIsFull() {
		LedgerBook book = new LedgerBook();
		book.setMaxRowCount(2);
		LedgerSheetHeader first = new LedgerSheetHeader();
		book.addHeader(first);
		// With two rows per sheet, three details fill the first sheet and spill one into a second
		// sheet. The second sheet repeats the first header.
		for (int i = 0; i < 3; i++) {
			book.addDetail(new LedgerSheetDetail());
		}
		// A new header opens a third sheet even though the second sheet still has room, which
		// gives detail counts of 2, 1 and 1.
		book.addHeader(new LedgerSheetHeader());
		book.addDetail(new LedgerSheetDetail());

		assertEquals(3, book.getSheetCount());
		assertEquals(2, book.getSheet().get(0).getDetail().size());
		assertEquals(first, book.getSheet().get(1).getHeader());
		assertEquals(1, book.getSheet().get(2).getDetail().size());
	}
}
