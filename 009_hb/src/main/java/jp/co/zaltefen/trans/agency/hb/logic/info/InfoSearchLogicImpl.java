/*
 * Routes each search request, chosen by a string key, to one of several DAOs, so one entry point
 * can serve many lookup screens. executeSearch first rewrites chosen slots of the conditions array
 * with DBUtil.getLikeStatement, writing the results back into the caller's array, then passes
 * slots to the DAO by position. executeSearchByCondition passes the slots as sent to the matching
 * ...ByCondition DAO methods. Both methods return an empty list for a key they do not match. The
 * receiving-account branches rebuild each row's display name, and convert_ToBaseCurrency computes
 * an amount through BizUtil instead of searching. getKuKbnKbKbn and getPaymentKbn each read one
 * row and return one field as a string.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.dao.CUR_RATE_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.CommonSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.ItemDao;
import jp.co.zaltefen.trans.agency.hb.dao.KU_KBNDao;
import jp.co.zaltefen.trans.agency.hb.dao.MotherShipInfoDao;
import jp.co.zaltefen.trans.agency.hb.dao.OfficeInfoDao;
import jp.co.zaltefen.trans.agency.hb.dao.SlipTypeDao;
import jp.co.zaltefen.trans.agency.hb.dao.SzeiMstDao;
import jp.co.zaltefen.trans.agency.hb.dao.TransactionInfoSearchDao;
import jp.co.zaltefen.trans.agency.hb.entity.CodeNameSearchName;
import jp.co.zaltefen.trans.agency.hb.entity.KU_KBN;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_SJ_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;

/**
 * 支払代行依頼情報検索SVクラス
 */
public class InfoSearchLogicImpl implements InfoSearchLogic {

    // Searchコントローラ Dao
    private CommonSearchDao dao_;

    // 条件Dao
    private ItemDao itemDao_;

    // 支払依頼情報Dao
    private TransactionInfoSearchDao transactionInfoSearchDao_;

    // 母船情報Dao
    private MotherShipInfoDao motherShipInfoDao_;

    // 通貨レートMstDaoImpl
    private CUR_RATE_MSTDao curRateMstDao_;

    // 税率MstDaoImpl
    private SzeiMstDao sZeiMstDao_;

    // 伝票タイプDao
    private SlipTypeDao slipTypeDao_;

    // 支払受領Dao
    private OfficeInfoDao officeInfoDao_;

    /**
     * Read only by the convert_ToBaseCurrency branch of executeSearch, which loads the company row
     * that BizUtil needs for the conversion.
     */
    private CMP_MSTDao cmpdao_;
    /**
     * Also read only in convert_ToBaseCurrency, twice: once for the base currency row and once for
     * the foreign currency row, both keyed by the same conditions[2].
     */
    private CUR_MSTDao curdao_;


    /**
     * Used only by getKuKbnKbKbn; neither search method reads it.
     */
    private KU_KBNDao kuKbndao_;
    
    // 取引先マスタDao
    private TRI_SJ_MSTDao triSjMstDao_;
    
    /** 空文字 */
    private static final String EMPTY = "";

    /**
     * コンストラクタ
     * 
     * @param dao						共通Dao
     * @param itemdao					条件Dao
     * @param transactionInfoSearchDao	支払情報検索Dao
     * @param motherShipInfoDao			母船情報Dao
     * @param curRateMstDao				通貨レートMstDao
     * @param sZEI_MSTDao				税マスタDao
     * @param slipTypeDao				伝票タイプDao
     * @param officeInfoDao				支払受領Dao
     * @param cmpdao
     * @param curdao
     * @param kuKbndao
     * @param triSjMstDao
     */
    public InfoSearchLogicImpl(CommonSearchDao dao, ItemDao itemdao,
                               final TransactionInfoSearchDao transactionInfoSearchDao,
                               final MotherShipInfoDao motherShipInfoDao,
                               final CUR_RATE_MSTDao curRateMstDao,
                               final SzeiMstDao sZEI_MSTDao,
                               final SlipTypeDao slipTypeDao,
                               final OfficeInfoDao officeInfoDao,
                               CMP_MSTDao cmpdao, CUR_MSTDao curdao,
                               KU_KBNDao kuKbndao, TRI_SJ_MSTDao triSjMstDao)
    {
        // Each dependency is stored as given with no null check. A missing DAO therefore shows up
        // as a NullPointerException only when a key routed to that DAO is searched, not at
        // construction.
        dao_ = dao;
        this.itemDao_ = itemdao;
        this.transactionInfoSearchDao_ = transactionInfoSearchDao;
        this.motherShipInfoDao_ = motherShipInfoDao;
        this.curRateMstDao_ = curRateMstDao;
        this.sZeiMstDao_ = sZEI_MSTDao;
        this.slipTypeDao_ = slipTypeDao;
        this.officeInfoDao_ = officeInfoDao;
        this.cmpdao_ = cmpdao;
        this.curdao_ = curdao;
        this.kuKbndao_ = kuKbndao;
        this.triSjMstDao_ = triSjMstDao;
    }

    /**
     * 各マスタ情報検索
     * 
     * @param daoName Dao名
     * @param conditions 検索条件
     * @return 検索結果リスト
     */
    @Override
    public List<Object> executeSearch(String daoName, String[] conditions)
    {
        // 代行業者名称の取得処理用
        if ("CommonSearchDao_getNameByAgencyCode".equals(daoName)) {

            // The try wraps the LIKE rewrites and the parse of conditions[5] by
            // DateUtil.toYMDDate, the only branch here that hands the DAO a date instead of text.
            try {
                // 代行業者(コードor名称)
                conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
                // Index 1 is rewritten with mode 1 and indexes 2 and 3 with mode 2, a split that
                // most branches below repeat. Each assignment replaces the caller's array element,
                // so a caller that reuses the array afterwards sees the rewritten values, not its
                // own input.
                conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
                conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

                // conditions[0] and [4] reach the DAO unchanged, and conditions[5] arrives as the
                // parsed date.
                return dao_.getNameByAgencyCode(
                    conditions[0],
                    conditions[1],
                    conditions[2],
                    conditions[3],
                    conditions[4],
                    DateUtil.toYMDDate(conditions[5]));
            }
            catch (ParseException ex) {
                // On a ParseException the error goes to ServerErrorHandler and the method returns
                // null rather than an empty list, so callers of this key must check for null.
                ServerErrorHandler.handledException(ex);
                return null;
            }

        } // 代行業者コード名称の取得処理用
        else if ("CommonSearchDao_getAgencyNameByCode".equals(daoName)) {

            // Same rewrites as the branch above, but conditions[5] is passed as a string, so no
            // parsing and no exception handling are needed.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getAgencyNameByCode(
                conditions[0],
                conditions[1],
                conditions[2],
                conditions[3],
                conditions[4],
                conditions[5]);

        }
        // 部門マスタ
        else if ("CommonSearchDao_getNameByBmn".equals(daoName)) {

            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            // Only four slots are read; any longer array is fine, but the array must hold at least
            // indexes 0 to 3 or an ArrayIndexOutOfBoundsException is thrown.
            return dao_.getNameByBmn(conditions[0], conditions[1], conditions[2], conditions[3]);

        }
        // 代行業者マスタ名称()入港目的選択
        else if ("CommonSearchDao_getNameByEnterPortPurpose".equals(daoName)) {

            // Only indexes 1 and 2 are rewritten here; conditions[0] goes through exactly as the
            // caller sent it.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);

            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);

            return dao_
                .getNameByEnterPortPurpose(conditions[0], conditions[1], conditions[2]);

        }
        // 品目マスタ
        else if ("ItemDao_getNameByHkmCode".equals(daoName)) {

            // Here the mode-2 rewrite lands on indexes 6 and 7, not 2 and 3, so slots 2 to 5 reach
            // the DAO unmodified; the array needs at least eight elements.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[6] = DBUtil.getLikeStatement(conditions[6], 2);
            conditions[7] = DBUtil.getLikeStatement(conditions[7], 2);

            return itemDao_.getNameByHkmCode(conditions[0],
                                             conditions[1],
                                             conditions[2],
                                             conditions[3],
                                             conditions[4],
                                             conditions[5],
                                             conditions[6],
                                             conditions[7]);

        }
        //入力フラグ情報マスタ
        else if ("CommonSearchDao_getNameByInputFlagInfo".equals(daoName)) {
            // The usual 1/2/3 rewrite, with conditions[4] passed unchanged as the last argument.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getNameByInputFlagInfo(conditions[0],
                                               conditions[1],
                                               conditions[2],
                                               conditions[3],
                                               conditions[4]);

        }
        //関心事社員
        else if ("CommonSearchDao_getNameByInterestEmployee".equals(daoName)) {
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getNameByInterestEmployee(conditions[0],
                                                  conditions[1],
                                                  conditions[2],
                                                  conditions[3],
                                                  conditions[4]);

        }
        //勘定科目マスタ
        else if ("ItemDao_getNameByKmkCode".equals(daoName)) {

            // Mode 2 goes to indexes 5 and 6 here, leaving slots 2 to 4 raw; seven slots are read.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[5] = DBUtil.getLikeStatement(conditions[5], 2);
            conditions[6] = DBUtil.getLikeStatement(conditions[6], 2);

            return itemDao_.getNameByKmkCode(conditions[0],
                                             conditions[1],
                                             conditions[2],
                                             conditions[3],
                                             conditions[4],
                                             conditions[5],
                                             conditions[6]);

        }
        // 母船新規登録
        else if ("CommonSearchDao_getNameByMotherShip".equals(daoName)) {

            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getNameByMotherShip(conditions[0],
                                            conditions[1],
                                            conditions[2],
                                            conditions[3]);

        }
        // 母船コード名称 の取得処理用
        else if ("CommonSearchDao_getMotherShipNameByCode".equals(daoName)) {

            // The ...NameByCode lookups read six slots against four for the plain name searches;
            // slots 4 and 5 are never rewritten.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getMotherShipNameByCode(conditions[0],
                                                conditions[1],
                                                conditions[2],
                                                conditions[3],
                                                conditions[4],
                                                conditions[5]);

        }
        // 事業所マスタ
        else if ("CommonSearchDao_getNameByOffice".equals(daoName)) {

            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_
                .getNameByOffice(conditions[0], conditions[1], conditions[2], conditions[3]);

        }
         // 事業所コード名称 の取得処理用
        else if ("CommonSearchDao_getOfficeNameByCode".equals(daoName)) {

            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getOfficeNameByCode(conditions[0],
                                            conditions[1],
                                            conditions[2],
                                            conditions[3],
                                            conditions[4],
                                            conditions[5]);

        }
        //自社支払口座マスタ
        else if ("CommonSearchDao_getNameByOfficeMlti".equals(daoName)) {
            // The pattern is shifted by one: index 2 takes mode 1 and indexes 3 and 4 take mode 2,
            // while indexes 0 and 1 pass unchanged.
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 1);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);
            conditions[4] = DBUtil.getLikeStatement(conditions[4], 2);

            return dao_.getNameByOfficeMlti(conditions[0],
                                            conditions[1],
                                            conditions[2],
                                            conditions[3],
                                            conditions[4]);
        }

        //代行業者手数料区分マスタ
        else if ("CommonSearchDao_getNameByOutLine".equals(daoName)) {
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            // Seven slots are read; indexes 4 to 6 go through as sent.
            return dao_.getNameByOutLine(conditions[0],
                                         conditions[1],
                                         conditions[2],
                                         conditions[3],
                                         conditions[4],
                                         conditions[5],
                                         conditions[6]);

        }

        //港マスタ
        else if ("CommonSearchDao_getNameByPort".equals(daoName)) {
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getNameByPort(conditions[0],
                                      conditions[1],
                                      conditions[2],
                                      conditions[3],
                                      conditions[4]);

        }
        //港コード名称 の取得処理用
        else if ("CommonSearchDao_getPortNameByCode".equals(daoName)) {

            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getPortNameByCode(conditions[0],
                                          conditions[1],
                                          conditions[2],
                                          conditions[3],
                                          conditions[4],
                                          conditions[5]);

        }

        // 受取口座一覧選択
        else if ("CommonSearchDao_getNameByReceivingAccount".equals(daoName)) {

            // Only indexes 1 and 2 are rewritten. conditions[3] goes to the DAO raw and is reused
            // below as the display-name filter, while conditions[5] and [6] are not search values
            // but prefix strings for the display name.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);

            // The DAO's list is edited in place below, so it has to accept set and remove; a null
            // result would fail at size().
            List<Object> result = dao_.getNameByReceivingAccount(conditions[0],
                                                                 conditions[1],
                                                                 conditions[2],
                                                                 conditions[3],
                                                                 conditions[4]);

            // 表示名を接頭文字+番号に編集し、条件3を含まないものを除外する
            for (int i = result.size() - 1; i >= 0; i--) {

                // The loop runs from the last index down so that remove(i) shifts only elements
                // already visited; running upward would skip the element that follows each removed
                // one.
                CodeNameSearchName dropDownDto = (CodeNameSearchName) result.get(i);

                String searchName = EMPTY;
                // A row whose searchName is "1" gets conditions[5] as prefix, any other row
                // conditions[6], and the old searchName is replaced by prefix plus searchNo.
                // Example: prefix "P" with searchNo "0012" gives "P0012".
                if ("1".equals(dropDownDto.getSearchName())) {
                    searchName += conditions[5]; // ファイルアイコン
                } else {
                    searchName += conditions[6]; // コンボボックス開始文字
                }
                searchName += dropDownDto.getSearchNo();
                dropDownDto.setSearchName(searchName);
                // Every '%' is stripped from conditions[3], and a row stays only if the remainder
                // occurs in its new name. With "%12%", "P0012" contains "12" and stays, while
                // "P0034" is removed. An empty remainder matches every name because indexOf("")
                // returns 0; conditions[3] must not be null here.
                if (searchName.indexOf(conditions[3].replace("%", "")) != -1) {
                    result.set(i, dropDownDto);
                } else {
                    result.remove(i);
                }
            }

            // The list returned is the DAO's own list holding only the matching rows, and it may
            // be empty.
            return result;

        }
        //船マスタ
        else if ("CommonSearchDao_getNameByShipMaster".equals(daoName)) {

            //条件１：コード
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            // As in the other master lookups, mode 1 goes to the code slot and mode 2 to slots 2
            // and 3.
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getNameByShipMaster(conditions[0],
                                            conditions[1],
                                            conditions[2],
                                            conditions[3]);

        }
        // 船コード名称 の取得処理用
        else if ("CommonSearchDao_getVesselShipNameByCode".equals(daoName)) {

            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getVesselShipNameByCode(conditions[0],
                                                conditions[1],
                                                conditions[2],
                                                conditions[3],
                                                conditions[4],
                                                conditions[5]);

        }
        // 母船マスタ
        else if ("CommonSearchDao_getNameByShipMother".equals(daoName)) {

            //条件１：コード
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            // Seven slots are passed; indexes 4 to 6 reach the DAO unmodified.
            return dao_.getNameByShipMother(conditions[0],
                                            conditions[1],
                                            conditions[2],
                                            conditions[3],
                                            conditions[4],
                                            conditions[5],
                                            conditions[6]);

        }
        //税マスタ
        else if ("SZEI_MSTDao_getNameByTaxDivision".equals(daoName)) {
            //条件１：コード
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            // Slots 4 and 5 are passed unchanged after the rewrite of 1 to 3.
            return sZeiMstDao_
                .getNameByTaxDivision(conditions[0],
                                      conditions[1],
                                      conditions[2],
                                      conditions[3],
                                      conditions[4],
                                      conditions[5]);

        }
        //取引情報マスタ
        else if ("CommonSearchDao_getNameByUkmCode".equals(daoName)) {
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            // This branch reads the widest range, indexes 0 to 11, so the array must hold at least
            // twelve elements; only indexes 1 to 3 are rewritten.
            return dao_.getNameByUkmCode(conditions[0],
                                         conditions[1],
                                         conditions[2],
                                         conditions[3],
                                         conditions[4],
                                         conditions[5],
                                         conditions[6],
                                         conditions[7],
                                         conditions[8],
                                         conditions[9],
                                         conditions[10],
                                         conditions[11]);

        }
        // 社員名称 の取得処理用
        else if ("CommonSearchDao_getNameByUsr".equals(daoName)) {

            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_
                .getNameByUsr(conditions[0], conditions[1], conditions[2], conditions[3]);

        }
        // 社員コード名称 の取得処理用
        else if ("CommonSearchDao_getUsrNameByCode".equals(daoName)) {

            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getUsrNameByCode(conditions[0],
                                         conditions[1],
                                         conditions[2],
                                         conditions[3],
                                         conditions[4],
                                         conditions[5]);

        }
        //船マスタ
        else if ("CommonSearchDao_getNameByVesselShip".equals(daoName)) {

            //条件１：コード
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getNameByVesselShip(conditions[0],
                                            conditions[1],
                                            conditions[2],
                                            conditions[3]);

        }
        // 母船情報
        else if ("MotherShipInfoDao_getNameByMotherShipInfo".equals(daoName)) {

            // テーブルスペース
            String tableSpace = ServerConfig.getTableSpaceName();

            // The table space name comes from ServerConfig, not from the caller, and is appended
            // as the last DAO argument after the caller's slots 0 to 4.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return motherShipInfoDao_.getNameByMotherShipInfo(conditions[0],
                                                              conditions[1],
                                                              conditions[2],
                                                              conditions[3],
                                                              conditions[4],
                                                              tableSpace);

        }
        // 母船支払依頼情報の取得処理用
        else if ("TransactionInfoSearchDao_getTransactionInfoByUpdKen".equals(daoName))
        {

            // The transaction searches rewrite index 2 with mode 1 and indexes 5 and 6 with mode
            // 2; indexes 0, 1, 3, 4 and 7 onward pass raw.
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 1);
            conditions[5] = DBUtil.getLikeStatement(conditions[5], 2);
            conditions[6] = DBUtil.getLikeStatement(conditions[6], 2);

            // Nine slots are read here, against eight in the getTransactionInfo branch below,
            // which otherwise applies the same rewrites.
            return transactionInfoSearchDao_.getTransactionInfoByUpdKen(conditions[0],
                                                                        conditions[1],
                                                                        conditions[2],
                                                                        conditions[3],
                                                                        conditions[4],
                                                                        conditions[5],
                                                                        conditions[6],
                                                                        conditions[7],
                                                                        conditions[8]);

        }
        // 母船支払依頼情報の取得処理用
        else if ("TransactionInfoSearchDao_getTransactionInfo".equals(daoName)) {

            conditions[2] = DBUtil.getLikeStatement(conditions[2], 1);
            conditions[5] = DBUtil.getLikeStatement(conditions[5], 2);
            conditions[6] = DBUtil.getLikeStatement(conditions[6], 2);

            return transactionInfoSearchDao_.getTransactionInfo(conditions[0],
                                                                conditions[1],
                                                                conditions[2],
                                                                conditions[3],
                                                                conditions[4],
                                                                conditions[5],
                                                                conditions[6],
                                                                conditions[7]);

        }
        // 通貨マスタ
        else if ("CUR_RATE_MSTDao_getNameByCurrency".equals(daoName)) {

            // The currency search uses the common 1/2/3 rewrite and passes slots 4 and 5
            // unchanged.
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return curRateMstDao_
                .getNameByCurrency(conditions[0],
                                   conditions[1],
                                   conditions[2],
                                   conditions[3],
                                   conditions[4],
                                   conditions[5]);

        }
        //関心事条件マスタ
        else if ("CommonSearchDao_getNameByInterestCondition".equals(daoName)) {
            conditions[1] = DBUtil.getLikeStatement(conditions[1], 1);
            conditions[2] = DBUtil.getLikeStatement(conditions[2], 2);
            conditions[3] = DBUtil.getLikeStatement(conditions[3], 2);

            return dao_.getNameByInterestCondition(conditions[0],
                                                   conditions[1],
                                                   conditions[2],
                                                   conditions[3],
                                                   conditions[4],
                                                   conditions[5]);

        } // 伝票タイプ情報の取得処理用
        else if ("SlipTypeDao_getSlipType".equals(daoName)) {
            // An empty conditions[1] is sent to the DAO as null instead of an empty string.
            // conditions[1] itself must not be null, since equals is called on it.
            if (!conditions[1].equals(EMPTY)) {
                // 会社> 0 / 伝票タイプ > 1
                return slipTypeDao_.getSlipType(conditions[0], conditions[1]);
            } else {
                // 会社> 0
                return slipTypeDao_.getSlipType(conditions[0], null);
            }
        } // 支払依頼情報から支払代行受領依頼を抽出
        else if ("officeInfoDao_getOfficeInfomation".equals(daoName)) {

            // No LIKE rewrite is applied. The key begins with a lowercase "officeInfoDao_", and
            // because equals is case-sensitive, callers must send it with exactly that spelling.
            return officeInfoDao_.getOfficeInfomation(conditions[0], conditions[1]);

        }
        // 基軸通貨への換算
        else if ("convert_ToBaseCurrency".equals(daoName)) {

            // 会社情報
            CMP_MST lcmp = cmpdao_.getCMP_MST_ByKaicode(conditions[2]);
            // 基軸通貨
            CUR_MST baseCur = curdao_.getCUR_MST(conditions[2], conditions[3]);
            // 外貨
            CUR_MST foreignCur = curdao_.getCUR_MST(conditions[2], conditions[4]);

            // 基軸通貨換算額
            BigDecimal baseCurKingaku = BizUtil.convertToBaseCurrency(new BigDecimal(
                                                                          conditions[0]),
                                                                      Double.parseDouble(conditions[1]),
                                                                      baseCur,
                                                                      foreignCur,
                                                                      lcmp);

            // By this point conditions[0] has been parsed as a BigDecimal amount and conditions[1]
            // as a double. conditions[2] keys the company row and both currency rows, and
            // conditions[3] and [4] select the base and foreign currency. Bad text in either
            // number throws NumberFormatException, which is not caught here.
            List<Object> lresultList = new ArrayList<Object>();
            // The single converted amount is wrapped in a one-element list so this branch returns
            // the same type as the searches; callers read it at index 0.
            lresultList.add(0, baseCurKingaku);

            return lresultList;

        } else {
            // Any key not matched above, including a misspelled one, yields an empty list rather
            // than null; in this method only the ParseException path returns null.
            return new ArrayList<Object>();
        }

    }

    /**
     * 各マスタ情報検索
     * 
     * @param daoName Dao名
     * @param conditions 検索条件
     * @return 検索結果リスト
     */
    @Override
    public List<Object> executeSearchByCondition(String daoName, String[] conditions)
    {
        // 代行業者名称の取得処理用
        if ("CommonSearchDao_getNameByAgencyCode".equals(daoName)) {

            // No LIKE rewrite happens anywhere in this method: every slot reaches its
            // ...ByCondition DAO method as sent. For this key only slots 0, 1, 4 and the date in 5
            // are used, and 2 and 3 are skipped.
            try {
                // 代行業者(コードor名称)

                return dao_.getNameByAgencyCodeByCondition(conditions[0],
                                                           conditions[1],
                                                           conditions[4],
                                                           DateUtil.toYMDDate(conditions[5]));
            }
            catch (ParseException ex) {
                // A conditions[5] that cannot be parsed as a date again gives null instead of a
                // list.
                ServerErrorHandler.handledException(ex);
                return null;
            }

        } // 代行業者コード名称の取得処理用
        else if ("CommonSearchDao_getAgencyNameByCode".equals(daoName)) {

            // Only two slots are read, so a two-element array is enough here, while executeSearch
            // reads six for the same key.
            return dao_
                .getAgencyNameByCodeByCondition(conditions[0], conditions[1]);

        }
        // 部門マスタ
        else if ("CommonSearchDao_getNameByBmn".equals(daoName)) {

            return dao_.getNameByBmnCondition(conditions[0], conditions[1]);

        }
        // 代行業者マスタ名称()入港目的選択
        else if ("CommonSearchDao_getNameByEnterPortPurpose".equals(daoName)) {

            return dao_.getNameByEnterPortPurposeByCondition(conditions[0],
                                                             conditions[1],
                                                             conditions[2]);

        }
        // 品目マスタ
        else if ("ItemDao_getNameByHkmCode".equals(daoName)) {

            return itemDao_.getNameByHkmCodeByCondition(conditions[0],
                                                        conditions[1],
                                                        conditions[2],
                                                        conditions[3],
                                                        conditions[4],
                                                        conditions[5]);

        }
        //入力フラグ情報マスタ
        else if ("CommonSearchDao_getNameByInputFlagInfo".equals(daoName)) {

            // Indexes 2 and 3, the rewritten name slots in executeSearch, are skipped; slot 4
            // becomes the third argument.
            return dao_.getNameByInputFlagInfoByCondition(conditions[0],
                                                          conditions[1],
                                                          conditions[4]);

        }
        //関心事社員
        else if ("CommonSearchDao_getNameByInterestEmployee".equals(daoName)) {

            return dao_.getNameByInterestEmployeeByCondition(conditions[0],
                                                             conditions[1],
                                                             conditions[4]);

        }
        //勘定科目マスタ
        else if ("ItemDao_getNameByKmkCode".equals(daoName)) {

            // Five consecutive slots, 0 to 4, are passed; the two extra slots executeSearch reads
            // for this key are not used.
            return itemDao_.getNameByKmkCodeByCondition(conditions[0],
                                                        conditions[1],
                                                        conditions[2],
                                                        conditions[3],
                                                        conditions[4]);

        }
        // 母船新規登録
        else if ("CommonSearchDao_getNameByMotherShip".equals(daoName)) {

            return dao_.getNameByMotherShipByCondition(conditions[0],
                                                       conditions[1],
                                                       conditions[2],
                                                       conditions[3]);

        }
        // 事業所マスタ
        else if ("CommonSearchDao_getNameByOffice".equals(daoName)) {

            return dao_.getNameByOfficeByCondition(conditions[0], conditions[1]);

        }
        //自社支払口座マスタ
        else if ("CommonSearchDao_getNameByOfficeMlti".equals(daoName)) {

            return dao_.getNameByOfficeMltiByCondition(conditions[0],
                                                       conditions[1],
                                                       conditions[2]);
        }

        //代行業者手数料区分マスタ
        else if ("CommonSearchDao_getNameByOutLine".equals(daoName)) {

            // Slots 0, 1 and 4 to 6 are read, so the array must still be seven long even though 2
            // and 3 are ignored.
            return dao_.getNameByOutLineByCondition(conditions[0],
                                                    conditions[1],
                                                    conditions[4],
                                                    conditions[5],
                                                    conditions[6]);

        }

        //港マスタ
        else if ("CommonSearchDao_getNameByPort".equals(daoName)) {

            return dao_.getNameByPortByCondition(conditions[0],
                                                 conditions[1],
                                                 conditions[4]);

        }
        // 受取口座一覧選択
        else if ("CommonSearchDao_getNameByReceivingAccount".equals(daoName)) {


            // Unlike executeSearch, this branch does not filter rows by conditions[3]; it only
            // passes it to the DAO, and only the first row gets its display name rebuilt.
            List<Object> result = dao_
                .getNameByReceivingAccountByCondition(conditions[0],
                                                      conditions[1],
                                                      conditions[2],
                                                      conditions[3],
                                                      conditions[4]);

            // An empty result skips the edit and is returned as is; a null result would fail at
            // size().
            if (result.size() > 0) {

                CodeNameSearchName dropDownDto = (CodeNameSearchName) result.get(0);

                String searchName = EMPTY;
                // Same prefix rule as in executeSearch: "1" selects conditions[5] and anything
                // else conditions[6], followed by searchNo.
                if ("1".equals(dropDownDto.getSearchName())) {
                    searchName += conditions[5]; // ファイルアイコン
                } else {
                    searchName += conditions[6]; // コンボボックス開始文字
                }
                searchName += dropDownDto.getSearchNo();
                dropDownDto.setSearchName(searchName);
                result.set(0, dropDownDto);

            }

            // Rows after the first keep the searchName the DAO gave them.
            return result;
        }
        //船マスタ
        else if ("CommonSearchDao_getNameByShipMaster".equals(daoName)) {

            return dao_.getNameByShipMasterByCondition(conditions[0], conditions[1]);

        }
        // 母船マスタ
        else if ("CommonSearchDao_getNameByShipMother".equals(daoName)) {

            return dao_.getNameByShipMotherByCondition(conditions[0],
                                                       conditions[1],
                                                       conditions[2],
                                                       conditions[3],
                                                       conditions[4],
                                                       conditions[5],
                                                       conditions[6]);

        }
        //税マスタ
        else if ("SZEI_MSTDao_getNameByTaxDivision".equals(daoName)) {

            // Slots 0, 1, 4 and 5 are passed; 2 and 3 are skipped.
            return sZeiMstDao_.getNameByTaxDivisionByCondition(conditions[0],
                                                               conditions[1],
                                                               conditions[4],
                                                               conditions[5]);

        }
        // 社員名称 の取得処理用
        else if ("CommonSearchDao_getNameByUsr".equals(daoName)) {

            return dao_.getNameByUsrByCodition(conditions[0], conditions[1]);

        }
        //船マスタ
        else if ("CommonSearchDao_getNameByVesselShip".equals(daoName)) {

            return dao_.getNameByVesselShipByCondition(conditions[0], conditions[1]);

        }
        // 母船情報
        else if ("MotherShipInfoDao_getNameByMotherShipInfo".equals(daoName)) {

            // テーブルスペース
            String tableSpace = ServerConfig.getTableSpaceName();

            // Same ServerConfig table space as in executeSearch, appended after the caller's five
            // slots.
            return motherShipInfoDao_
                .getNameByMotherShipInfoByCondition(conditions[0],
                                                    conditions[1],
                                                    conditions[2],
                                                    conditions[3],
                                                    conditions[4],
                                                    tableSpace);

        }
        // 通貨マスタ
        else if ("CUR_RATE_MSTDao_getNameByCurrency".equals(daoName)) {

            // Slots 0, 1, 4 and 5 are read, and 2 and 3 are skipped, matching the tax branch
            // above.
            return curRateMstDao_
                .getNameByCurrencyByCondition(conditions[0],
                                              conditions[1],
                                              conditions[4],
                                              conditions[5]);

        }//関心事条件マスタ
        else if ("CommonSearchDao_getNameByInterestCondition".equals(daoName)) {
            return dao_.getNameByInterestConditionByCondition(conditions[0],
                                                              conditions[1],
                                                              conditions[2],
                                                              conditions[3],
                                                              conditions[4],
                                                              conditions[5]);

        } else {
            // Keys that executeSearch handles but this method has no branch for, such as
            // CommonSearchDao_getUsrNameByCode, CommonSearchDao_getPortNameByCode, the
            // TransactionInfoSearchDao keys and convert_ToBaseCurrency, end here with an empty
            // list.
            return new ArrayList<Object>();
        }

    }
    
    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic#getKuKbnKbKbn()
     */
    @Override
    public String getKuKbnKbKbn(String kaiCode, String displayConditionPro_VKBN)
    {

        // Only the first row is used, so the DAO must return at least one row; an empty list
        // throws IndexOutOfBoundsException at get(0).
        List<Object> resultList = kuKbndao_.getKuKbnKbKbn(kaiCode);

        KU_KBN dto = (KU_KBN) resultList.get(0);
        String KbKbn = null;
        // Only the exact string "AgencyRevenueInputFrag" selects KB_KBN; any other value, null
        // included, selects KU_KBN. Example: "AgencyRevenueInputFrag" returns the row's KB_KBN as
        // text, while "" returns its KU_KBN.
        if ("AgencyRevenueInputFrag".equals(displayConditionPro_VKBN)) {
            KbKbn = String.valueOf(dto.getKB_KBN());
        } else {
            KbKbn = String.valueOf(dto.getKU_KBN());
        }
        return KbKbn;

    }

	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic#getpaymentKbn()
	 */
	@Override
	public String getPaymentKbn(String kaicode, String tricode, String tjkcode) {
		
		// All three codes are passed as given; if no row matches and the DAO returns null, the
		// next line throws NullPointerException, so a matching row must exist.
		TRI_SJ_MST dto = triSjMstDao_.getTRI_SJ_MSTByKaicodeTricodeTjkcode(kaicode, tricode, tjkcode);

        return dto.getSIHA_KBN();
	}

}
