SELECT cur.CUR_CODE AS CUR_CUR_CODE, cur.CUR_NAME_S AS CUR_CUR_NAME_S, cur.CUR_NAME_K AS CUR_CUR_NAME_K,
	cur.DEC_KETA AS CUR_DEC_KETA,
	(SELECT MAX(rate.CUR_RATE) FROM RATE_MST rate WHERE rate.KAI_CODE = cur.KAI_CODE AND rate.CUR_CODE = cur.CUR_CODE
		AND rate.STR_DATE = (SELECT MAX(r2.STR_DATE) FROM RATE_MST r2 WHERE r2.KAI_CODE = cur.KAI_CODE AND r2.CUR_CODE = cur.CUR_CODE
		/*IF SysDate != null && SysDate != ""*/AND r2.STR_DATE <= TO_DATE(/*SysDate*/'2026/04/10', 'YYYY/MM/DD')/*END*/)) AS RATE_CUR_CODE
FROM CUR_MST cur
WHERE cur.KAI_CODE = /*KaiCode*/'001'
/*IF CurCurCode != null && CurCurCode != ""*/AND cur.CUR_CODE LIKE /*CurCurCode*/'J%'/*END*/
/*IF CurCurNameS != null && CurCurNameS != ""*/AND cur.CUR_NAME_S LIKE /*CurCurNameS*/'%a%'/*END*/
/*IF CurCurNameK != null && CurCurNameK != ""*/AND cur.CUR_NAME_K LIKE /*CurCurNameK*/'%a%'/*END*/
/*IF KeiDate != null && KeiDate != ""*/AND TO_DATE(/*KeiDate*/'2026/04/10', 'YYYY/MM/DD') BETWEEN cur.STR_DATE AND cur.END_DATE/*END*/
ORDER BY cur.CUR_CODE
