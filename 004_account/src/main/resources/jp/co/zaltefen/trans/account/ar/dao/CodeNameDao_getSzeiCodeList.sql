SELECT ZEI_CODE AS CODE, ZEI_NAME_S AS NAMES, ZEI_NAME_K AS NAMEK
FROM SZEI_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF code != null && code != ""*/AND ZEI_CODE LIKE /*code*/'01%'/*END*/
/*IF startCode != null && startCode != ""*/AND ZEI_CODE >= /*startCode*/'01'/*END*/
/*IF endCode != null && endCode != ""*/AND ZEI_CODE <= /*endCode*/'99'/*END*/
/*IF names != null && names != ""*/AND ZEI_NAME_S LIKE /*names*/'%a%'/*END*/
/*IF namek != null && namek != ""*/AND ZEI_NAME_K LIKE /*namek*/'%a%'/*END*/
ORDER BY ZEI_CODE
