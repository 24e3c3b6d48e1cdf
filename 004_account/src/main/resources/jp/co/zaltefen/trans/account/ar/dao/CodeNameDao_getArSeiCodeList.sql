SELECT SEI_KBN AS CODE, SEI_NAME AS NAMES, SEI_NAME_K AS NAMEK
FROM AR_SEI_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF code != null && code != ""*/AND SEI_KBN LIKE /*code*/'01%'/*END*/
/*IF startCode != null && startCode != ""*/AND SEI_KBN >= /*startCode*/'01'/*END*/
/*IF endCode != null && endCode != ""*/AND SEI_KBN <= /*endCode*/'99'/*END*/
/*IF names != null && names != ""*/AND SEI_NAME LIKE /*names*/'%a%'/*END*/
/*IF namek != null && namek != ""*/AND SEI_NAME_K LIKE /*namek*/'%a%'/*END*/
ORDER BY SEI_KBN
