/*
 * Keeps the search DTO that init stores and hands it to the DAO's getSearchList, so init must come
 * before the search.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.List;

import jp.co.zaltefen.trans.owner.dao.MonthlyPaymentDetailDao;

/**
 * 入金詳細一覧ロジック
 */
public class MonthlyPaymentDetailLogic {

    protected MonthlyPaymentDetailDao monthlyPaymentDetailDao;

    protected MonthlyPaymentDetailSearchDto dto;

    public MonthlyPaymentDetailLogic(MonthlyPaymentDetailDao monthlyPaymentDetailDao) {
        this.monthlyPaymentDetailDao = monthlyPaymentDetailDao;
    }

    public void init(MonthlyPaymentDetailSearchDto dto) {
        this.dto = dto;
    }

    /**
     * Returns null without calling the DAO until init has stored a non-null DTO.
     */
    public List getSearchDtoList() {
        List list = null;
        if (dto != null) {
            list = monthlyPaymentDetailDao.getSearchList(dto);
        }
        return list;
    }
}
