/*
 * Saves an outgoing mail and sends it unless it is a draft. saveOutmail takes the mail held by the
 * domain object, fills in the sender from the user's mail configuration when a setting id is
 * present or from application properties otherwise, marks it unread with the current date, then
 * inserts it or updates it depending on whether it already has an id. For a non-draft it then
 * builds a Mail with attachments loaded by file id and sends it through either EmailUtil's default
 * sender or a MailUtil built from the user's setting. updateByIds and updateByTypes pass straight
 * through to OutMailDao.
 */
package com.lc.ibps.common.mail.domain;

import com.lc.ibps.api.common.mail.service.OutMailService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.file.service.AttachmentService;
import com.lc.ibps.common.mail.constants.MailFolder;
import com.lc.ibps.common.mail.persistence.dao.OutMailDao;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;
import com.lc.ibps.components.mail.EmailUtil;
import com.lc.ibps.components.mail.MailUtil;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.components.mail.model.MailAttachment;
import com.lc.ibps.components.mail.model.MailSetting;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 对象功能:发件邮件信息表 领域对象
 * 
 */
@Transactional
@Scope("prototype")
public class OutMail extends AbstractDomain<String,OutMailPo> {
	
	@Resource
	private OutMailDao outMailDao;
	@Resource
	private OutMailQueryDao outMailQueryDao;
	@Resource
	private AttachmentService attachmentService;
	@Resource
	private OutMailService outMailService;
	
	protected void init() {
		setDao(outMailDao);
	}


	/**
	 * 保存发件邮件，非草稿时发送邮件
	 * @param userId
	 * @throws Exception
	 */
	public void saveOutmail(String userId) throws Exception {


		OutMailPo outMailPo = getData();
		
		// Draft status is fixed here, before types is overwritten below, so both later checks see
		// the caller's choice; the comparison ignores case, so "DRAFTS" also counts.
		boolean isDraft = MailFolder.DRAFTS.key().equalsIgnoreCase(outMailPo.getTypes());
		String setId = outMailPo.getSetId();
		String send="";
		String sendName="";
		if (StringUtil.isNotEmpty(setId)) {
			String data = outMailService.getInfoBySetId(userId);
			MailConfigPo po = MailConfigPo.fromJsonString(data);
			send = po.getMailAddress();
			sendName = po.getUserName();
		} else {
			send = AppUtil.getProperty("mail.mailAddress");
			sendName = AppUtil.getProperty("mail.username");
		}
		outMailPo.setSenderAddresses(send);
		outMailPo.setSenderName(sendName);
		// Any other type value, such as inbox, is replaced by the outbox key before saving.
		if (!isDraft) {
			outMailPo.setTypes(MailFolder.OUTBOX.key());
		}
		outMailPo.setIsRead(false);
		
		outMailPo.setMailDate(new Date());
		
		String id = outMailPo.getId();
		// An empty id means a new mail that gets a generated id and is inserted; a mail with an
		// id, such as a draft saved earlier, is updated in place.
		if(StringUtil.isEmpty(id)){
			outMailPo.setId(UniqueIdUtil.getId()) ; 
	        outMailDao.create(outMailPo);   
		}else{
            outMailDao.update(outMailPo);
		}

		// Sending happens only after the row has been written.
		if (!isDraft) {
			Mail mail = new Mail();
			mail.setSenderAddress(send);
			mail.setSubject(outMailPo.getTitle());
			mail.setCcAddresses(outMailPo.getCcAddresses());
			mail.setBccAddresses(outMailPo.getBccAddresses());
			mail.setReceiverAddresses(outMailPo.getReceiverAddresses());
			mail.setContent(outMailPo.getContent());
			mail.setIsReceipt(outMailPo.getIsReply());
			
			if (StringUtil.isNotEmpty(outMailPo.getFileIds())) {
				List<MailAttachment> mailAttachments = new ArrayList<MailAttachment>();
				// fileIds is read as a JSON array of objects with id and fileName; entries whose
				// id is empty are skipped, and each file's bytes are loaded fully into memory.
				JSONArray array = JSONArray.fromObject(outMailPo.getFileIds());
				
				for (int i = 0; i < array.size(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					String fileId = jsonObject.getString("id");
					String fileName = jsonObject.getString("fileName");
					if (StringUtil.isNotEmpty(fileId)) {
						MailAttachment mailAttachment = new MailAttachment();
						mailAttachment.setFileName(fileName);
						byte[] bytes = attachmentService.getBytes(fileId);
						mailAttachment.setInputStream(new ByteArrayInputStream(bytes));
						mailAttachments.add(mailAttachment);
					}
				}
				mail.setMailAttachments(mailAttachments);
			}
			// 发送邮件
			if (StringUtil.isEmpty(setId)) {
				EmailUtil.sendEmail(mail);
			} else {
				String data = outMailService.convertMailSetting(userId);
				MailSetting mailSet = MailSetting.fromJsonString(data);
				MailUtil mailSend = new MailUtil(mailSet);
				mailSend.send(mail);
			}
		}
	}

	public void updateByIds(String[] ids) throws Exception {
		outMailDao.updateByIds(ids);
	}
	
	public void updateByTypes(String id, String types) throws Exception {
		outMailDao.updateByTypes(id, types);
	}
}
