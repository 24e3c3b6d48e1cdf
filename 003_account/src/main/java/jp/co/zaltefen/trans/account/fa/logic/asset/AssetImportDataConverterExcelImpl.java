/*
 * Reads the first sheet of an .xls workbook through Apache POI's HSSF API and turns each data row
 * into an Fa asset record with one base detail and two books. getConvertedData loads the workbook,
 * takes the company code from row 2, and fetches the fiscal control data, one trade number and a
 * month value once, all before the row loop. mapBaseDtl and mapBook then read cells by column
 * index from each row. The user and program ids are stamped on every base, trade and sub-trade
 * detail created, so their setters must be called before conversion.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Each EC constant's ordinal is its zero-based column index, so KAI_CODE is column 0 and
 * CHANGE_ESTIMATED_LIFE is column 35; inserting or reordering constants shifts every later column
 * the mappers read.
 */
public class AssetImportDataConverterExcelImpl implements
  AssetImportDataConverter {

  /**
   * 
   * Excelカラム番号
   * 
   */
  public enum EC {
    /** 会社コード */
    KAI_CODE,
    /** 資産番号 */
    ASSET_NO,
    /** 資産枝番 */
    ASSET_SUB_NO,
    /** 資産名 */
    ASSET_NAME,
    /** 本体孫区分 */
    ASSET_KBN,
    /** 連携項目名１ */
    ITEM_1,
    /** 連携項目名２ */
    ITEM_2,
    /** 連携項目名３ */
    ITEM_3,
    /** 連携項目名４ */
    ITEM_4,
    /** 資産計上先部門 */
    DEP_CODE,
    /** 費用負担部門コード */
    CHARGE_DEP_CODE,
    /** 負担割合 */
    CHARGE_RATE,
    /** 工事コード */
    CONS_CODE,
    /** 明細コード */
    DET_CODE,
    /** 資産グループ */
    ASSET_GROUP_CODE,
    /** 管理ｺｰﾄﾞ1 */
    KNR1_CODE,
    /** 管理ｺｰﾄﾞ2 */
    KNR2_CODE,
    /** 管理ｺｰﾄﾞ3 */
    KNR3_CODE,
    /** 新規中区分 */
    USE_KBN,
    /** 取得年月日 */
    SYUTOKU_DATE,
    /** 取得価格 */
    SYUTOKU_COST,
    /** 資産種類コード */
    ASSETKIND_CODE,
    /** 償却率 */
    DEPR_RATE,
    /** 数量 */
    QUANTITY,
    /** 使用可能年数 */
    ESTIMATED_LIFE,
    /** 市区町村コード */
    CITY_CODE,
    /** 購入取引先コード */
    BUY_TRI_CODE,
    /** 評価額 */
    VALUE_AMOUNT,
    /** 取得価格 */
    BEGIN_SYUTOKU_COST,
    /** 減損目的取得価格 */
    BEGIN_GENSON_COST,
    /** 前期末帳簿価格 */
    BEGIN_BOKA_COST,
    /** 除却時資産簿価 */
    REV_COST,
    /** 残存価格 */
    SALVAGE_AMOUNT,
    /** 申告書計算成価額 */
    SINKOKU_VALUE_AMOUNT,
    /** 変更時期首簿価 */
    CHANGE_BEGIN_BOKA_COST,
    /** 変更時見積年数 */
    CHANGE_ESTIMATED_LIFE
  }

  /**
   * Stored as USR_ID on each base, trade and sub-trade detail; it stays null unless setUserId runs
   * before getConvertedData.
   */
  private String userId = null;

  /**
   * Stored as PRG_ID on each base, trade and sub-trade detail; it stays null unless setProgramId
   * runs before getConvertedData.
   */
  private String programId = null;

  /**
   * Returns one Fa per existing row from index 2 onward, in sheet order. Control data, trade
   * number and month are looked up once from row 2's company code, so every row is converted under
   * that company even if its own KAI_CODE cell holds another code.
   */
  @Override
  public List<Fa> getConvertedData(File file) throws Exception {
    List<Fa> faList = new ArrayList<Fa>();
    // Excelワークブックのロード
    POIFSFileSystem filein = new POIFSFileSystem(new FileInputStream(file));
    HSSFWorkbook wb = new HSSFWorkbook(filein);
    // A last row index below 2 means the sheet has no row 2, so an empty list is returned before
    // any container lookup.
    if (wb.getSheetAt(0).getLastRowNum() < 2) {
      return faList;
    }
    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaControllInfoManager fcim = (FaControllInfoManager) container
      .getComponent(FaControllInfoManager.class);
    String kaiCode = getKaiCode(wb);
    FaControll faControl = fcim.getFaControllInfo(kaiCode);
    TradeManager tm = (TradeManager) container
      .getComponent(TradeManager.class);
    // This single trade number is shared by every row and by both books of each row.
    String tradeNo = tm.getTradeNo(kaiCode);
    int kisyuMonth = BizUtil.getInitialMonth(kaiCode);
    // データシートの取得
    HSSFSheet sheet = wb.getSheetAt(0);
    // 行インデックス2からデータを取得
    for (int i = 2; i <= sheet.getLastRowNum(); i++) {
      // 行を取得
      HSSFRow row = sheet.getRow(i);
      if (row == null) {
        continue;
      }
      // Rows 0 and 1 are headers; every later existing row up to getLastRowNum is mapped.
      Fa fa = new Fa();
      fa.setBase(mapBaseDtl(row));
      // Both books are built from the same cells, so they differ only in book number. Each call
      // creates its own book, trade and sub-trade objects, so the two books share no objects.
      fa.addBook(mapBook(row, FaConst.ACCOUNT_BOOK_NO, faControl, tradeNo,
        kisyuMonth));
      fa.addBook(mapBook(row, 2, faControl, tradeNo,
        kisyuMonth));
      faList.add(fa);
    }
    return faList;
  }

  /**
   * Reads the company code from the KAI_CODE column of row 2 only. Row 2 must exist and hold a
   * text cell in that column.
   */
  protected String getKaiCode(HSSFWorkbook wb) {
    HSSFSheet sheet = wb.getSheetAt(0);
    HSSFRow row = sheet.getRow(2);
    HSSFCell cell = row.getCell((short) EC.KAI_CODE.ordinal());
    return cell.getStringCellValue().trim();
  }

  /**
   * Builds the base detail from trimmed text cells, so every code column read here must be a
   * present text cell. The construction, detail, asset group and three management master objects
   * are new instances that carry only their code.
   */
  protected FaBaseDtl mapBaseDtl(HSSFRow row) {
    FaBaseDtl base = new FaBaseDtl();
    HSSFCell cell = row.getCell((short) EC.KAI_CODE.ordinal());
    base.setKAI_CODE(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.ASSET_NO.ordinal());
    base.setASSET_NO(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.ASSET_SUB_NO.ordinal());
    base.setASSET_SUB_NO(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.ASSET_NAME.ordinal());
    base.setASSET_NAME(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.ASSET_KBN.ordinal());
    // Only the exact trimmed text 本体 gives ASSET_KBN_TRUE; a blank cell or any other text falls to
    // ASSET_KBN_SUB.
    if ("本体".equals(cell.getStringCellValue().trim())) {
      base.setASSET_KBN(FaConst.ASSET_KBN_TRUE);
    } else {
      base.setASSET_KBN(FaConst.ASSET_KBN_SUB);
    }
    cell = row.getCell((short) EC.ITEM_1.ordinal());
    base.setITEM_1(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.ITEM_2.ordinal());
    base.setITEM_2(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.ITEM_3.ordinal());
    base.setITEM_3(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.ITEM_4.ordinal());
    base.setITEM_4(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.CONS_CODE.ordinal());
    FaConstructionMst cons = new FaConstructionMst();
    cons.setCONS_CODE(cell.getStringCellValue().trim());
    base.setCons(cons);
    cell = row.getCell((short) EC.DET_CODE.ordinal());
    FaDetailMst det = new FaDetailMst();
    det.setDET_CODE(cell.getStringCellValue().trim());
    base.setDet(det);
    cell = row.getCell((short) EC.ASSET_GROUP_CODE.ordinal());
    FaAssetGroupMst assetGroup = new FaAssetGroupMst();
    assetGroup.setASSET_GRP_CODE(cell.getStringCellValue().trim());
    base.setAssetGroup(assetGroup);
    cell = row.getCell((short) EC.KNR1_CODE.ordinal());
    FaKnr1Mst knr1 = new FaKnr1Mst();
    knr1.setKNR_CODE_1(cell.getStringCellValue().trim());
    base.setKnr1(knr1);
    cell = row.getCell((short) EC.KNR2_CODE.ordinal());
    FaKnr2Mst knr2 = new FaKnr2Mst();
    knr2.setKNR_CODE_2(cell.getStringCellValue().trim());
    base.setKnr2(knr2);
    cell = row.getCell((short) EC.KNR3_CODE.ordinal());
    FaKnr3Mst knr3 = new FaKnr3Mst();
    knr3.setKNR_CODE_3(cell.getStringCellValue().trim());
    base.setKnr3(knr3);
    cell = row.getCell((short) EC.USE_KBN.ordinal());
    // Only the trimmed text 新規 gives USE_KBN_NEW; anything else, blank included, gives
    // USE_KBN_USED.
    if (cell.getStringCellValue().trim().equals("新規")) {
      base.setUSE_KBN(FaConst.USE_KBN_NEW);
    } else {
      base.setUSE_KBN(FaConst.USE_KBN_USED);
    }
    cell = row.getCell((short) EC.SYUTOKU_DATE.ordinal());
    // The acquisition date column must be a numeric cell that holds a date.
    base.setSYUTOKU_DATE(cell.getDateCellValue());
    cell = row.getCell((short) EC.SYUTOKU_COST.ordinal());
    // new BigDecimal(double) keeps the double's exact binary value. For example, 1500000 stays
    // 1500000, but 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625.
    base.setSYUTOKU_COST(new BigDecimal(cell.getNumericCellValue()));

    base.setINP_DATE(Util.getCurrentDate());
    base.setPRG_ID(programId);
    base.setUSR_ID(userId);
    return base;
  }

  /**
   * Builds one book holding a single trade detail for the given book number. Fiscal control data,
   * trade number and month come from the caller, so every row shares them.
   */
  protected FaBook mapBook(HSSFRow row, int bookNo, FaControll faControl,
    String tradeNo, int kisyuMonth) {
    FaBook book = new FaBook();
    book.setBookNo(bookNo);
    FaTradeDtl trade = new FaTradeDtl();
    HSSFCell cell = row.getCell((short) EC.KAI_CODE.ordinal());
    trade.setKAI_CODE(cell.getStringCellValue().trim());
    trade.setTRADE_NO(tradeNo);
    trade.setBOOK_NO(bookNo);
    cell = row.getCell((short) EC.ASSET_NO.ordinal());
    trade.setASSET_NO(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.ASSET_SUB_NO.ordinal());
    trade.setASSET_SUB_NO(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.DEP_CODE.ordinal());
    trade.setDEP_CODE(cell.getStringCellValue().trim());
    // Fixed values are set here: activity flag 0 and TUKIDO_T 1. TUKIDO_S is one past the
    // control's fiscal period, so period 6 gives 7.
    trade.setASSET_ACT_FLG(0);
    trade.setNENDO(faControl.getFISCALYEAR());
    trade.setTUKIDO_T(1);
    trade.setTUKIDO_S(faControl.getFISCALPERIOD() + 1);
    // The transaction date is built from the control's fiscal year, the caller's month value and
    // day 1.
    trade.setTRANSACT_DATE(DateUtil.getDate(faControl.getFISCALYEAR(),
      kisyuMonth, 1));
    trade.setTRANSACT_KBN(FaConst.TRADE_BROUGHT_FORWARD);
    trade.setDEL_KBN(FaConst.TRADE_DEL_KBN_NORMAL);
    cell = row.getCell((short) EC.ASSETKIND_CODE.ordinal());
    trade.setASSETKIND_CODE(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.DEPR_RATE.ordinal());
    BigDecimal deprRate = BigDecimal.valueOf(cell.getNumericCellValue());
    // Converts a percentage to a fraction with 4 decimals, rounding down. For example, 12.5 gives
    // 0.1250. The floor applies to the shortest decimal form of the double, so 16.7 gives 0.1670.
    deprRate = deprRate.divide(new BigDecimal("100"), 4, BigDecimal.ROUND_FLOOR);
    trade.setDEPR_RATE(deprRate);
    cell = row.getCell((short) EC.QUANTITY.ordinal());
    // Quantity, life and every amount column below use new BigDecimal(double) rather than valueOf.
    // Non-integer values therefore keep their full binary expansion, unlike DEPR_RATE.
    BigDecimal quantity = new BigDecimal(cell.getNumericCellValue());
    trade.setQUANTITY(quantity);
    cell = row.getCell((short) EC.ESTIMATED_LIFE.ordinal());
    BigDecimal estimatedLife = new BigDecimal(cell.getNumericCellValue());
    trade.setESTIMATED_LIFE(estimatedLife);
    cell = row.getCell((short) EC.CITY_CODE.ordinal());
    trade.setCITY_CODE(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.BUY_TRI_CODE.ordinal());
    trade.setBUY_TRI_CODE(cell.getStringCellValue().trim());
    cell = row.getCell((short) EC.VALUE_AMOUNT.ordinal());
    BigDecimal valueAmount = new BigDecimal(cell.getNumericCellValue());
    trade.setVALUE_AMOUNT(valueAmount);
    cell = row.getCell((short) EC.BEGIN_SYUTOKU_COST.ordinal());
    BigDecimal beginSyutokuCost = new BigDecimal(cell.getNumericCellValue());
    trade.setBEGIN_SYUTOKU_COST(beginSyutokuCost);
    cell = row.getCell((short) EC.BEGIN_GENSON_COST.ordinal());
    BigDecimal beginGensonCost = new BigDecimal(cell.getNumericCellValue());
    trade.setBEGIN_GENSON_COST(beginGensonCost);
    cell = row.getCell((short) EC.BEGIN_BOKA_COST.ordinal());
    BigDecimal beginCost = new BigDecimal(cell.getNumericCellValue());
    trade.setBEGIN_BOKA_COST(beginCost);
    cell = row.getCell((short) EC.REV_COST.ordinal());
    BigDecimal revCost = new BigDecimal(cell.getNumericCellValue());
    trade.setREV_COST(revCost);
    cell = row.getCell((short) EC.SALVAGE_AMOUNT.ordinal());
    BigDecimal salvageAmount = new BigDecimal(cell.getNumericCellValue());
    trade.setSALVAGE_AMOUNT(salvageAmount);
    cell = row.getCell((short) EC.SINKOKU_VALUE_AMOUNT.ordinal());
    BigDecimal sinkokuValueAmount = new BigDecimal(cell.getNumericCellValue());
    trade.setSINKOKU_VALUE_AMOUNT(sinkokuValueAmount);
    cell = row.getCell((short) EC.CHANGE_BEGIN_BOKA_COST.ordinal());
    BigDecimal changeBeginBokaCost = new BigDecimal(cell.getNumericCellValue());
    trade.setCHANGE_BEGIN_BOKA_COST(changeBeginBokaCost);
    cell = row.getCell((short) EC.CHANGE_ESTIMATED_LIFE.ordinal());
    BigDecimal changeEstimatedLife = new BigDecimal(cell.getNumericCellValue());
    trade.setCHANGE_ESTIMATED_LIFE(changeEstimatedLife);

    // The audit stamps are set before the sub-trade loop, and each sub-trade gets its own copy of
    // them.
    trade.setINP_DATE(Util.getCurrentDate());
    trade.setPRG_ID(programId);
    trade.setUSR_ID(userId);
    // サブtradeデータをセット
    cell = row.getCell((short) EC.CHARGE_DEP_CODE.ordinal());
    // Charge departments and rates are parallel comma lists read from text cells. For example,
    // D01,D02 with 60,40 yields two sub-trades: D01 at rate 60 and D02 at rate 40. The rate list
    // needs at least as many items as the code list. Items are not trimmed after splitting, so
    // D01, D02 keeps a leading space on the second code, and new BigDecimal rejects a rate written
    // as 60, 40. Rates are stored as written, not divided by 100 as DEPR_RATE is. An empty rate
    // cell splits into one empty item, which new BigDecimal also rejects.
    String[] chargeDepCodes = cell.getStringCellValue().trim().split(",");
    cell = row.getCell((short) EC.CHARGE_RATE.ordinal());
    String[] chargeRates = cell.getStringCellValue().trim().split(",");
    for (int i = 0; i < chargeDepCodes.length; i++) {
      FaTradeSubDtl subTrade = new FaTradeSubDtl();
      // Keys are copied from the trade, so they, TRANSACT_KBN included, must already be set on it
      // before this loop runs.
      subTrade.setKAI_CODE(trade.getKAI_CODE());
      subTrade.setTRADE_NO(trade.getTRADE_NO());
      subTrade.setTRANSACT_KBN(trade.getTRANSACT_KBN());
      subTrade.setBOOK_NO(trade.getBOOK_NO());
      subTrade.setASSET_NO(trade.getASSET_NO());
      subTrade.setASSET_SUB_NO(trade.getASSET_SUB_NO());
      subTrade.setCHARGE_DEP_CODE(chargeDepCodes[i]);
      subTrade.setCHARGE_RATE(new BigDecimal(chargeRates[i]));
      subTrade.setINP_DATE(Util.getCurrentDate());
      subTrade.setPRG_ID(programId);
      subTrade.setUSR_ID(userId);
      trade.addFaTradeSubDtl(subTrade);
    }
    book.addTrade(trade);
    return book;
  }

  @Override
  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public void setProgramId(String programId) {
    this.programId = programId;
  }
}
