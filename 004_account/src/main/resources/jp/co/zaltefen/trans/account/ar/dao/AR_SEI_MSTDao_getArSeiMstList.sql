SELECT * FROM AR_SEI_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF seiKbnCode != null && seiKbnCode != ""*/AND SEI_KBN = /*seiKbnCode*/'01'/*END*/
/*IF likeSeiKbnCode != null && likeSeiKbnCode != ""*/AND SEI_KBN LIKE /*likeSeiKbnCode*/'01%'/*END*/
/*IF likeSeiName != null && likeSeiName != ""*/AND SEI_NAME LIKE /*likeSeiName*/'%a%'/*END*/
/*IF likeSeiNameK != null && likeSeiNameK != ""*/AND SEI_NAME_K LIKE /*likeSeiNameK*/'%a%'/*END*/
/*IF termBasisDate != null*/AND STR_DATE <= /*termBasisDate*/'2000-01-01' AND END_DATE >= /*termBasisDate*/'2000-01-01'/*END*/
ORDER BY SEI_KBN
