SELECT * FROM AP_CTL
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF utkNo != null && utkNo != ""*/AND CNT_UTK_NO = /*utkNo*/'1'/*END*/
/*IF sihaID != null && sihaID != ""*/AND CNT_AP_ID = /*sihaID*/'SIN'/*END*/
/*IF likeSihaID != null && likeSihaID != ""*/AND CNT_AP_ID LIKE /*likeSihaID*/'G' || '%'/*END*/
/*IF endDate == 1*/AND CNT_END_DATE IS NULL/*END*/
/*IF endDate == 2*/AND CNT_END_DATE IS NOT NULL/*END*/
/*IF kakuteiDateDiv == 1*/AND CNT_STR_KAKUTEI_DATE IS NULL/*END*/
/*IF kakuteiDateDiv == 2*/AND CNT_STR_KAKUTEI_DATE IS NOT NULL/*END*/
/*IF fbDateDiv == 1*/AND CNT_STR_FB_DATE IS NULL/*END*/
/*IF fbDateDiv == 2*/AND CNT_STR_FB_DATE IS NOT NULL/*END*/
/*IF gsFbDateDiv == 1*/AND CNT_STR_GS_FB_DATE IS NULL/*END*/
/*IF gsFbDateDiv == 2*/AND CNT_STR_GS_FB_DATE IS NOT NULL/*END*/
/*IF autDateDiv == 1*/AND CNT_STR_AUT_DATE IS NULL/*END*/
/*IF autDateDiv == 2*/AND CNT_STR_AUT_DATE IS NOT NULL/*END*/
/*IF endDateDiv == 1*/AND CNT_STR_END_DATE IS NULL/*END*/
/*IF endDateDiv == 2*/AND CNT_STR_END_DATE IS NOT NULL/*END*/
ORDER BY /*IF sort != null && sort != ""*//*$sort*/CNT_UTK_NO, /*END*/CNT_UTK_NO
