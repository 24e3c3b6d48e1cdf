SELECT * FROM AR_SEI_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF beginReasonCode != null && beginReasonCode != ""*/AND SEI_KBN >= /*beginReasonCode*/'01'/*END*/
/*IF endReasonCode != null && endReasonCode != ""*/AND SEI_KBN <= /*endReasonCode*/'99'/*END*/
ORDER BY SEI_KBN
