/*
 * Writes a slip to two tables as literal SQL INSERT statements run through DBUtil.execute: one row
 * in GL_SWK_JNL built from the header, then one row in SWK_DAT per detail. Detail rows repeat the
 * header's company code, slip date and slip number, so the header must already carry its slip
 * number. The static schema and link settings are shared by every instance and qualify both table
 * names. String values go through getParam(String) and amounts through getParam(BigDecimal).
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.SlipHeader;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class SeaCASTSlipDao implements SlipDao {

	/**
	 * Schema prefix for both tables; when null or empty the table name is used unqualified.
	 */
	protected static String shemaName = null;
	
	protected static String dbLink = null;
	
	/**
	 * Header row goes first, then the detail rows; both reuse the same slip header values.
	 */
	public void insert(Slip slip) {
		insertHeader(slip);
		insertDetail(slip);				
	}
	
	public void insertHeader(Slip slip){
		SlipHeader header = slip.getHeader();
		String sql = "";
		
		// With schema "ACC" and link "REMOTE" this becomes "ACC.GL_SWK_JNL@REMOTE", the
		// Oracle-style schema.table@link form.
		String tableName = "GL_SWK_JNL";
		if(!Util.isNullOrEmpty(shemaName)){
			tableName = shemaName + "." + tableName;
		}
		if(!Util.isNullOrEmpty(dbLink)){
			tableName = tableName + "@" + dbLink;
		}
		
		// Each value must sit at the same position as its column in the list above; the "NULL" and
		// "0" literals fill the columns this insert leaves empty or zeroed.
		sql = " INSERT INTO " + tableName + " ( " +
				" KAICODE, " +
				" SWK_DENDATE, " +
				" SWK_DENNO, " +
				" SWK_SNO, " +
				" SWK_KMKCODE, " +
				" SWK_HKMCODE, " +
				" SWK_UKMCODE, " +
				" SWK_DEPCODE, " +
				" SWK_TRI_CODE, " +
				" SWK_EMP_CODE, " +
				" SWK_KIN, " +
				" SWK_DATA_KBN, " +
				" SWK_UKE_DEPCODE, " +
				" SWK_TEKCODE, " +
				" SWK_TEK, " +
				" SWK_BEFORE_DENNO, " +
				" SWK_UPD_KBN, " +
				" SWK_SYO_EMP_CODE, " +
				" SWK_SYO_DATE, " +
				" SWK_IRAI_EMP_CODE, " +
				" SWK_IRAI_DEPCODE, " +
				" SWK_IRAI_DATE, " +
				" SWK_SHR_KBN, " +
				" SWK_KSN_KBN, " +
				" INPDATE, " +
				" UPDDATE, " +
				" PRGID, " +
				" USRID, " +
				" SWK_CUR_CODE, " +
				" SWK_CUR_RATE, " +
				" SWK_IN_KIN, " +
				" SWK_SYS_KBN, " +
				" SWK_DEN_SYU, " +
				" SWK_TUKED_KBN, " +
				" SWK_UPD_CNT " +
				" ) VALUES ( " +
				getParam(header.getKaiCode()) + ", " +
				getParam(DateUtil.toYMDString(header.getDenDate())) + ", " +
				getParam(header.getDenNo()) + ", " +
				getParam(header.getSeiNo()) + ", " +
				" NULL, " +
				" NULL, " +
				" NULL, " +
				" NULL, " +
				" NULL, " +
				" NULL, " +
				" 0, " +
				getParam(header.getDataKbn()) + ", " +
				getParam(header.getUkeDepCode()) + ", " +
				getParam(header.getTekCode()) + ", " +
				getParam(header.getTek()) + ", " +
				" NULL, " +
				Integer.toString(header.getUpdKbn()) + ", " +
				getParam(header.getSyoEmpCode()) + ", ";
				// A missing approval date is written as SQL NULL, because DateUtil.toYMDString is
				// only called on a non-null date.
				if(header.getSyoDate() == null){
					sql += " NULL, ";
				}else{
					sql += getParam(DateUtil.toYMDString(header.getSyoDate())) + ", ";
				}				
				sql += getParam(header.getIraiEmpCode()) + ", " +
					getParam(header.getIraiDepCode()) + ", ";
				// The request date gets the same null handling as the approval date.
				if(header.getIraiDate() == null){
					sql += " NULL, ";
				}else{
					sql += getParam(DateUtil.toYMDString(header.getIraiDate())) + ", ";
				}
				// INPDATE takes the database's SYSDATE rather than the header's own input date.
				sql += " 0, " +
				Integer.toString(header.getKsnKbn()) + ", " +
				" SYSDATE, " +
				" NULL, " +
				getParam(header.getPrgId()) + ", " +
				getParam(header.getUsrId()) + ", " +
				" NULL, " +
				" NULL, " +
				" NULL, " +
				getParam(header.getSysKbn()) + ", " +
				getParam(header.getDenSyuCode()) + ", " +
				" 0, " +
				" 0 " +
				" ) ";
				 
		DBUtil.execute(sql);
	}
	
	/**
	 * Runs one INSERT per detail in list order; an empty detail list writes no rows.
	 */
	public void insertDetail(Slip slip){
		SlipHeader header = slip.getHeader();
		List<SlipDetail> details = slip.getDetails();
		String sql = "";
		
		// Qualified the same way as the header table, from the same static settings.
		String tableName = "SWK_DAT";
		if(!Util.isNullOrEmpty(shemaName)){
			tableName = shemaName + "." + tableName;
		}
		if(!Util.isNullOrEmpty(dbLink)){
			tableName = tableName + "@" + dbLink;
		}
		
		for(SlipDetail detail: details){
			// Rebuilt for each detail, so every statement carries only that detail's values plus
			// the shared header fields.
			sql = " INSERT INTO " + tableName + " ( " +
					" KAICODE, " +
					" SWK_DENDATE, " +
					" SWK_DENNO, " +
					" SWK_GYONO, " +
					" SWK_NENDO, " +
					" SWK_TUKIDO, " +
					" SWK_SNO, " +
					" SWK_DC_KBN, " +
					" SWK_KMKCODE, " +
					" SWK_HKMCODE, " +
					" SWK_UKMCODE, " +
					" SWK_DEPCODE, " +
					" SWK_ZEI_KBN, " +
					" SWK_KIN, " +
					" SWK_ZEIKIN, " +
					" SWK_ZEICODE, " +
					" SWK_ZEIRATE, " +
					" SWK_GTKCODE, " +
					" SWK_GYOTEK, " +
					" SWK_TRI_CODE, " +
					" SWK_EMP_CODE, " +
					" SWK_KNR_CODE1, " +
					" SWK_KNR_CODE2, " +
					" SWK_KNR_CODE3, " +
					" SWK_KNR_CODE4, " +
					" SWK_KNR_CODE5, " +
					" SWK_KNR_CODE6, " +
					" SWK_HM1, " +
					" SWK_HM2, " +
					" SWK_HM3, " +
					" SWK_AUTO_KBN, " +
					" SWK_DATA_KBN, " +
					" SWK_BEFORE_DENNO, " +
					" SWK_UPD_KBN, " +
					" SWK_KSN_KBN, " +
					" SWK_AT_KMKCODE, " +
					" SWK_AT_HKMCODE, " +
					" SWK_AT_UKMCODE, " +
					" SWK_AT_DEPCODE, " +
					" INPDATE, " +
					" UPDDATE, " +
					" PRGID, " +
					" USRID, " +
					" SWK_TZEI_KIN, " +
					" SWK_KKAICODE, " +
					" SWK_CUR_CODE, " +
					" SWK_CUR_RATE, " +
					" SWK_IN_KIN, " +
					" SWK_TUKE_KBN, " +
					" SWK_IN_ZEIKIN, " +
					" SWK_KESI_KBN " +
					" ) VALUES ( " +
					getParam(header.getKaiCode()) + ", " +
					getParam(DateUtil.toYMDString(header.getDenDate())) + ", " +
					getParam(header.getDenNo()) + ", " +
					Integer.toString(detail.getGyoNo()) + ", " +
					Integer.toString(detail.getNendo()) + ", " +
					Integer.toString(detail.getTukido()) + ", " +
					getParam(detail.getSeiNo()) + ", " +
					Integer.toString(detail.getDcKbn()) + ", " +
					getParam(detail.getKmkCode()) + ", " +
					getParam(detail.getHkmCode()) + ", " +
					getParam(detail.getUkmCode()) + ", " +
					getParam(detail.getDepCode()) + ", ";
					// A tax class of 0 is stored as SQL NULL; any other value is written as a
					// quoted string, for example 2 becomes '2'.
					if(detail.getZeiKbn() == 0){
						sql += "NULL, ";
					}else{
						sql += getParam(Integer.toString(detail.getZeiKbn())) + ", ";							
					}
					// Data class, update class and calculation class come from the header, so all
					// detail rows share them.
					sql += getParam(detail.getKin()) + ", " +
					getParam(detail.getZeiKin()) + ", " +
					getParam(detail.getZeiCode()) + ", " +
					getParam(detail.getZeiRate()) + ", " +
					getParam(detail.getGyoTekCode()) + ", " +
					getParam(detail.getGyoTek()) + ", " +
					getParam(detail.getTriCode()) + ", " +
					getParam(detail.getEmpCode()) + ", " +
					getParam(detail.getKnr1Code()) + ", " +
					getParam(detail.getKnr2Code()) + ", " +
					getParam(detail.getKnr3Code()) + ", " +
					getParam(detail.getKnr4Code()) + ", " +
					getParam(detail.getKnr5Code()) + ", " +
					getParam(detail.getKnr6Code()) + ", " +
					getParam(detail.getHm1()) + ", " +
					getParam(detail.getHm2()) + ", " +
					getParam(detail.getHm3()) + ", " +
					Integer.toString(detail.getAutoKbn()) + ", " +
					getParam(header.getDataKbn()) + ", " +
					" NULL, " +
					Integer.toString(header.getUpdKbn()) + ", " +
					Integer.toString(header.getKsnKbn()) + ", " +
					getParam(detail.getAtKmkCode()) + ", " +
					getParam(detail.getAtHkmCode()) + ", " +
					getParam(detail.getAtUkmCode()) + ", " +
					getParam(detail.getAtDepCode()) + ", " +
					" SYSDATE, " +
					" NULL, " +
					getParam(detail.getPrgId()) + ", " +
					getParam(detail.getUsrId()) + ", " +
					" 0, " +
					getParam(detail.getKKaiCode()) + ", " +
					getParam(detail.getCurCode()) + ", " +
					getParam(detail.getCurRate()) + ", " +
					getParam(detail.getInKin()) + ", " +
					Integer.toString(detail.getTukeKbn()) + ", " +
					getParam(detail.getInZeiKin()) + ", " +
					Integer.toString(detail.getKesiKbn()) +
					" ) ";
										
			// Each statement runs on its own, so a failure partway leaves earlier rows already
			// issued.
			DBUtil.execute(sql);
		}
	}
	
	
	/**
	 * Null or empty gives the unquoted SQL NULL; otherwise each single quote is doubled inside the
	 * quotes, so O'Neil becomes 'O''Neil'.
	 */
	private String getParam(final String param){
		if(Util.isNullOrEmpty(param)){
			return "NULL";
		}
		// シングルクォートをエスケープ
		return "'" + param.replace("'", "''") + "'";
	}
	
	/**
	 * Null or empty, as judged by Util.isNullOrEmpty, becomes '0'; otherwise the plain toString
	 * form is quoted, so 12.50 becomes '12.50'.
	 */
	private String getParam(final BigDecimal param){
		String rt = "";
		if(Util.isNullOrEmpty(param)){
			rt = "0";
		}else{
			rt = param.toString(); 
		}
		return "'" + rt + "'";
	}
}
