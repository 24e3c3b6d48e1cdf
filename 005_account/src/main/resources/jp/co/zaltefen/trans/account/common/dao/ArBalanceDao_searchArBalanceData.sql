SELECT zan.KAI_CODE, env.KAI_NAME_S, zan.ZAN_TRI_CODE AS TRI_CODE, tri.TRI_NAME_S, zan.ZAN_SEI_DEN_DATE AS DEN_DATE,
	zan.ZAN_SEI_DEN_NO AS DEN_NO, zan.ZAN_SEI_GYO_NO AS GYO_NO, zan.ZAN_SEI_NO AS SEI_NO, zan.ZAN_KMK_CODE AS KMK_CODE,
	kmk.KMK_NAME_S, zan.ZAN_HKM_CODE AS HKM_CODE, hkm.HKM_NAME_S, zan.ZAN_UKM_CODE AS UKM_CODE, ukm.UKM_NAME_S,
	zan.ZAN_AR_DATE AS AR_DATE, zan.ZAN_CUR_CODE AS CUR_CODE, zan.ZAN_CUR_RATE AS CUR_RATE, NVL(cur.DEC_KETA, 0) AS DEC_KETA,
	NVL(zan.ZAN_SEI_IN_KIN, 0) - NVL(kes.KESI_IN_KIN, 0) AS NON_KESI_IN_KIN, NVL(zan.ZAN_SEI_KIN, 0) - NVL(kes.KESI_KIN, 0) AS NON_KESI_KIN,
	NVL(zan.ZAN_SEI_IN_KIN, 0) AS SEI_IN_KIN, NVL(zan.ZAN_SEI_KIN, 0) AS SEI_KIN, NVL(kes.KESI_IN_KIN, 0) AS KESI_IN_KIN,
	NVL(kes.KESI_KIN, 0) AS KESI_KIN, zan.ZAN_DEP_CODE AS DEP_CODE, bmn.DEP_NAME_S, NULL AS TEK
FROM AR_ZAN zan
LEFT JOIN (SELECT KAI_CODE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, SUM(NVL(ZAN_KESI_IN_KIN, 0)) AS KESI_IN_KIN, SUM(NVL(ZAN_KESI_KIN, 0)) AS KESI_KIN
	FROM AR_ZAN WHERE KAI_CODE = /*kaiCode*/'001' /*IF denNo != null && denNo != ""*/AND ZAN_KESI_DEN_NO <> /*denNo*/'D'/*END*/
	GROUP BY KAI_CODE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO) kes
	ON kes.KAI_CODE = zan.KAI_CODE AND kes.ZAN_SEI_DEN_NO = zan.ZAN_SEI_DEN_NO AND kes.ZAN_SEI_GYO_NO = zan.ZAN_SEI_GYO_NO
LEFT JOIN ENV_MST env ON env.KAI_CODE = zan.KAI_CODE
LEFT JOIN TRI_MST tri ON tri.KAI_CODE = zan.KAI_CODE AND tri.TRI_CODE = zan.ZAN_TRI_CODE
LEFT JOIN KMK_MST kmk ON kmk.KAI_CODE = zan.KAI_CODE AND kmk.KMK_CODE = zan.ZAN_KMK_CODE
LEFT JOIN HKM_MST hkm ON hkm.KAI_CODE = zan.KAI_CODE AND hkm.KMK_CODE = zan.ZAN_KMK_CODE AND hkm.HKM_CODE = zan.ZAN_HKM_CODE
LEFT JOIN UKM_MST ukm ON ukm.KAI_CODE = zan.KAI_CODE AND ukm.KMK_CODE = zan.ZAN_KMK_CODE AND ukm.HKM_CODE = zan.ZAN_HKM_CODE
	AND ukm.UKM_CODE = zan.ZAN_UKM_CODE
LEFT JOIN CUR_MST cur ON cur.KAI_CODE = zan.KAI_CODE AND cur.CUR_CODE = zan.ZAN_CUR_CODE
LEFT JOIN BMN_MST bmn ON bmn.KAI_CODE = zan.KAI_CODE AND bmn.DEP_CODE = zan.ZAN_DEP_CODE
WHERE zan.KAI_CODE = /*kaiCode*/'001'
AND zan.ZAN_DATA_KBN = '31'
AND NVL(zan.ZAN_SEI_KIN, 0) - NVL(kes.KESI_KIN, 0) <> 0
/*IF triNameS != null && triNameS != ""*/AND tri.TRI_NAME_S LIKE /*triNameS*/'%C%'/*END*/
/*IF triCodeBegin != null && triCodeBegin != ""*/AND zan.ZAN_TRI_CODE >= /*triCodeBegin*/'C1'/*END*/
/*IF triCodeEnd != null && triCodeEnd != ""*/AND zan.ZAN_TRI_CODE <= /*triCodeEnd*/'C9'/*END*/
/*IF depCodeBegin != null && depCodeBegin != ""*/AND zan.ZAN_DEP_CODE >= /*depCodeBegin*/'D1'/*END*/
/*IF depCodeEnd != null && depCodeEnd != ""*/AND zan.ZAN_DEP_CODE <= /*depCodeEnd*/'D9'/*END*/
/*IF seiNo != null && seiNo != ""*/AND zan.ZAN_SEI_NO LIKE /*seiNo*/'%S%'/*END*/
/*IF seiDenNo != null && seiDenNo != ""*/AND zan.ZAN_SEI_DEN_NO LIKE /*seiDenNo*/'%A%'/*END*/
/*IF seiDate != null*/AND zan.ZAN_SEI_DEN_DATE <= /*seiDate*/'2000-01-01'/*END*/
/*IF arDate != null*/AND zan.ZAN_AR_DATE <= /*arDate*/'2000-01-01'/*END*/
ORDER BY zan.ZAN_TRI_CODE, zan.ZAN_SEI_DEN_NO, zan.ZAN_SEI_GYO_NO
