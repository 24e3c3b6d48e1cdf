SELECT NVL(SUM(ZAN_KIN), 0) AS SUM_ZAN_KIN, NVL(SUM(ZAN_IN_SIHA_KIN), 0) AS SUM_ZAN_IN_SIHA_KIN FROM AP_ZAN
WHERE KAI_CODE = /*kaiCode*/'001' AND ZAN_SIHA_CODE = /*shihaCode*/'T' AND ZAN_DEN_NO = /*denNo*/'D'
	AND ZAN_SIHA_DATE = /*paymentDate*/'2000/01/01'
/*IF isFinish != null && isFinish*/AND ZAN_KESAI_KBN = 1/*END*/
/*IF isFinish != null && !isFinish*/AND ZAN_KESAI_KBN = 0/*END*/
