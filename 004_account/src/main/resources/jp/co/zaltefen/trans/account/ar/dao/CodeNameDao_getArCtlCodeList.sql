SELECT ctl.CNT_NYU_UTK_NO AS CODE, ctl.CNT_CBK_CODE AS NAMES, cbk.CBK_NAME AS OTHER1,
	TO_CHAR(ctl.CNT_TORIKOMI_DATE, 'YYYY/MM/DD') AS NAMEK
FROM AR_CTL ctl
LEFT JOIN AP_CBK_MST cbk ON cbk.KAI_CODE = ctl.KAI_CODE AND cbk.CBK_CBK_CODE = ctl.CNT_CBK_CODE
WHERE ctl.KAI_CODE = /*kaiCode*/'001'
/*IF code != null && code != ""*/AND ctl.CNT_NYU_UTK_NO LIKE /*code*/'01%'/*END*/
/*IF startCode != null && startCode != ""*/AND ctl.CNT_NYU_UTK_NO >= /*startCode*/'01'/*END*/
/*IF endCode != null && endCode != ""*/AND ctl.CNT_NYU_UTK_NO <= /*endCode*/'99'/*END*/
/*IF names != null && names != ""*/AND ctl.CNT_CBK_CODE LIKE /*names*/'%a%'/*END*/
ORDER BY ctl.CNT_NYU_UTK_NO
