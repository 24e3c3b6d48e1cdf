SELECT cur.CUR_CODE AS CUR_CUR_CODE, cur.CUR_NAME_S AS CUR_CUR_NAME_S, cur.CUR_NAME_K AS CUR_CUR_NAME_K,
	cur.DEC_KETA AS CUR_DEC_KETA,
	(SELECT MAX(rate.CUR_RATE) FROM RATE_MST rate WHERE rate.KAI_CODE = cur.KAI_CODE AND rate.CUR_CODE = cur.CUR_CODE
		AND rate.STR_DATE = (SELECT MAX(r2.STR_DATE) FROM RATE_MST r2 WHERE r2.KAI_CODE = cur.KAI_CODE AND r2.CUR_CODE = cur.CUR_CODE
		/*IF sysDate != null*/AND r2.STR_DATE <= /*sysDate*/'2000/01/01'/*END*/)) AS RATE_CUR_CODE
FROM CUR_MST cur
WHERE cur.KAI_CODE = /*kaiCODE*/'001'
/*IF curCurCODE != null && curCurCODE != ""*/AND cur.CUR_CODE LIKE /*curCurCODE*/'J%'/*END*/
/*IF curCurNAMES != null && curCurNAMES != ""*/AND cur.CUR_NAME_S LIKE /*curCurNAMES*/'%a%'/*END*/
/*IF curCurNAMEK != null && curCurNAMEK != ""*/AND cur.CUR_NAME_K LIKE /*curCurNAMEK*/'%a%'/*END*/
ORDER BY cur.CUR_CODE
