/*
 * Imports new inbox messages from a user's mail account into stored mail records and uploads their
 * attachments through the upload service. Both syncMail overloads follow the same path: they read
 * the message IDs already stored for the config's setId and user, and pass the first one to
 * MailUtil.receive as latestEmailId. They also pass a handler that skips stored IDs and collects
 * attachment parts via saveAttach. Each received Mail is then mapped by getOutMail, given a new
 * ID, and has its attachments uploaded by saveFiles before the record is created. The remaining
 * methods record deletion history and return a user's default mail config or its MailSetting as
 * JSON.
 */
package com.lc.ibps.common.mail.service.impl;

import com.lc.ibps.api.common.mail.service.OutMailService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringCollections;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.common.mail.constants.MailFolder;
import com.lc.ibps.common.mail.domain.MailDelHis;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanDao;
import com.lc.ibps.common.mail.persistence.dao.OutMailDao;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;
import com.lc.ibps.common.mail.repository.MailConfigRepository;
import com.lc.ibps.common.mail.repository.MailLinkmanRepository;
import com.lc.ibps.common.mail.repository.OutMailRepository;
import com.lc.ibps.components.mail.MailUtil;
import com.lc.ibps.components.mail.api.AttacheHandler;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.components.mail.model.MailAttachment;
import com.lc.ibps.components.mail.model.MailSetting;
import com.lc.ibps.components.upload.UploadStrategySelector;
import com.lc.ibps.components.upload.model.FileInfo;
import com.lc.ibps.components.upload.service.IUploadService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.mail.Part;
import javax.mail.internet.MimeUtility;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：邮箱管理 服务实现类
 * </pre>
 */
@Service
public class OutMailServiceImpl implements OutMailService {
	@Resource
	private OutMailDao outMailDao;
	@Resource
	private OutMailQueryDao outMailQueryDao;
	@Resource
	private OutMailRepository outMailRepository;


	@Resource
	private MailConfigRepository mailConfigRepository;
	
	@Resource
	private MailLinkmanRepository mailLinkmanRepository;
	
	@Resource
	private MailLinkmanDao mailLinkmanDao;
	
	/**
	 * Domain object that saveMailHis uses to record each deleted mail's ID together with its
	 * folder type.
	 */
	@Resource
	private MailDelHis mailDelHis;

	/**
	 * 日志记录器。
	 */
	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Fetches new inbox mail for one mail config and stores each message under that config's setId
	 * and userId, uploading its attachments. Messages whose IDs are already stored for that setId
	 * and user, in any folder, are not downloaded again.
	 */
	public void syncMail(MailConfigPo mailConfig) throws Exception {
		String mailAddress=mailConfig.getMailAddress();
		MailSetting setting= mailConfigRepository.convertMailSetting(mailConfig);
		MailUtil mailUtil = new MailUtil(setting);

		//因为已导入过的邮件不获取下载
		final List<String> finalList ;
		String setId = mailConfig.getId();
		//已保存的收件箱邮件ID
		List<String> uidList=outMailQueryDao.getEmailIDBySetId(setId, mailConfig.getUserId());
		//找到最后一封邮件的ID

		String latestEmailId = "";
		// A null or empty result goes to the else branch, so the list captured below is never null
		// and isDownlad can call contains without a check.
		if(BeanUtils.isNotEmpty(uidList))
		{
			latestEmailId = uidList.get(0);
		} else {
			uidList = new ArrayList<String>();
		}
		// The anonymous handler can only capture an effectively final variable, and uidList is
		// reassigned above, so it is copied into finalList first.
		finalList = uidList;
		List<Mail> list = mailUtil.receive(new AttacheHandler(){

			@Override
			public Boolean isDownlad(String UID) {
				// Returns true, meaning download, only for UIDs that are not in the stored list.
				return !finalList.contains(UID);
			}

			@Override
			public void handle(Part part, Mail mail) {
				// An attachment that fails to read is printed and skipped, and the message itself
				// is still stored.
				try {
					saveAttach(part,mail,mailAddress);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		},latestEmailId);

		// The upload service is looked up once and reused for every message in this batch.
		IUploadService uploadService=this.getUploadService();
		for(Mail mail:list){
			OutMailPo bean=this.getOutMail(mail,mailConfig.getUserId(),setId);
			// The record gets a newly generated primary key, while emailId keeps the server's
			// message ID so that the next sync's stored-ID lookup finds it.
			String mailId = UniqueIdUtil.getId();
			bean.setId(mailId);
			bean.setEmailId(mail.getMessageId());
			logger.info("已下载邮件"+bean.getTitle());
			
			// fileIds stays null for a message with no attachments.
			String fileIds = this.saveFiles(uploadService,mail);
			bean.setFileIds(fileIds);
			this.outMailDao.create(bean);

		}
	}

	/**
	 * Uploads each collected attachment under its original file name with upload type "mail" and
	 * joins the resulting file IDs into one string. Returns null when the mail has no attachments.
	 * A failed upload is logged and left out, so three attachments with one failure give a string
	 * of two IDs.
	 */
	private String saveFiles(IUploadService uploadService,Mail mail)throws Exception{
		List<MailAttachment> attachments=mail.getMailAttachments();
		if(BeanUtils.isEmpty(attachments)){
			return null;
		}
		List<String> fileIds=new ArrayList<String>();
		for(MailAttachment mailAttachment:attachments){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("originalFilename",  mailAttachment.getFileName());
			params.put("uploadType", "mail");
			try {
				FileInfo fileInfo=uploadService.uploadFile(mailAttachment.getInputStream(), params);
				fileIds.add(fileInfo.getId());
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
			}

		}
		return StringCollections.toString(fileIds);
	}

	private OutMailPo getOutMail(Mail mail,String userId,String setId){
		OutMailPo bean=new OutMailPo();
		Date sentDate=null;
		// A message with no send date is stamped with the current time, so mailDate is never null.
		if(mail.getSendDate()!=null){
			sentDate=mail.getSendDate();
		}else{
			sentDate=new Date();
		}

		bean.setMailDate(sentDate);
		bean.setSetId(setId);
		bean.setTitle(mail.getSubject());
		bean.setContent(mail.getContent());
		bean.setSenderAddresses(mail.getSenderAddress());
		bean.setSenderName(mail.getSenderName());
		bean.setReceiverAddresses(mail.getReceiverAddresses());
		bean.setReceiverNames(mail.getReceiverName());
		bean.setBccAddresses(mail.getBccAddresses());
		bean.setBccNames(mail.getBccName());
		bean.setCcAddresses(mail.getCcAddresses());
		bean.setCcNames(mail.getCcName());
		// Always INBOX.
		bean.setTypes(MailFolder.INBOX.key());
		bean.setIsReply(mail.getIsReceipt());
		// Every imported message starts unread.
		bean.setIsRead(false);
		bean.setUserId(userId);
		return bean;
	}
	

	/**
	 * Resolved from the Spring context on each call rather than injected.
	 */
	private IUploadService getUploadService() {
		UploadStrategySelector uploadStrategySelector = AppUtil.getBean(UploadStrategySelector.class);
		return uploadStrategySelector.getIUploadService(true);
	}

	private void saveAttach(Part message,Mail mail,String userAccount)throws Exception{
		// MimeUtility.decodeText turns an RFC 2047 encoded file name into readable text. The
		// part's input stream is stored as-is and only read later in saveFiles, after receive
		// returns.
		String fileName = MimeUtility.decodeText(message.getFileName());
		MailAttachment mailAttachment=new MailAttachment();
		mailAttachment.setFileName(fileName);
		mailAttachment.setInputStream(message.getInputStream());
		mail.getMailAttachments().add(mailAttachment);
	}

	public void saveMailHis(String[] mailIds) {
		// A null or empty ID array does nothing. Each ID is looked up so its folder type can be
		// recorded along with it.
		if(BeanUtils.isEmpty(mailIds))return;
		for(String id:mailIds){
			OutMailPo po=outMailQueryDao.get(id);
			String types=po.getTypes();
			mailDelHis.saveMailDel(id, types);
		}
		
	}

	/**
	 * Same flow as the MailConfigPo overload, but the config arrives as a JSON string. Here the
	 * stored list is also discarded when its first ID is empty. For example, stored IDs ["", "m1"]
	 * give latestEmailId "" and an empty skip list, so isDownlad skips nothing.
	 */
	public void syncMail(final String mailConfig) throws Exception {
		MailConfigPo mc=MailConfigPo.fromJsonString(mailConfig);
		final String mailAddress=mc.getMailAddress();
		MailSetting setting= mailConfigRepository.convertMailSetting(mc);
		MailUtil mailUtil = new MailUtil(setting);
		String setId=mc.getId();

		//因为已导入过的邮件不获取下载
		final List<String> finalList ;
		//已保存的收件箱邮件ID
		List<String> uidList=outMailQueryDao.getEmailIDBySetId(setId, mc.getUserId());

		//找到最后一封邮件的ID

		String latestEmailId = "";
		if(BeanUtils.isNotEmpty(uidList)&&StringUtil.isNotEmpty(uidList.get(0)))
		{
			latestEmailId = uidList.get(0);
		} else {
			uidList = new ArrayList<String>();
		}
		finalList = uidList;
		List<Mail> list = mailUtil.receive(new AttacheHandler(){

			@Override
			public Boolean isDownlad(String UID) {
				return !finalList.contains(UID);
			}

			@Override
			public void handle(Part part, Mail mail) {
				try {
					saveAttach(part,mail,mailAddress);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		},latestEmailId);

		IUploadService uploadService=this.getUploadService();
		for(Mail mail:list){
			OutMailPo bean=this.getOutMail(mail,mc.getUserId(),setId);
			String mailId = UniqueIdUtil.getId();
			bean.setId(mailId);
			bean.setEmailId(mail.getMessageId());
			logger.info("已下载邮件"+bean.getTitle());
			
			String fileIds = this.saveFiles(uploadService,mail);
			bean.setFileIds(fileIds);
			outMailDao.create(bean);
		}
	}

	/**
	 * Despite the method name, the argument is a user ID. Returns that user's default mail config
	 * as JSON, or null when the user has none.
	 */
	@Override
	public String getInfoBySetId(String userId) {
		MailConfigPo po = mailConfigRepository.getDefault(userId);
		return po == null ? null : po.toJsonString();
	}

	public int getCountByUserId(String userId){
		
		return outMailRepository.getCountByUserId(userId);
	}

	@Override
	public String convertMailSetting(String userId) {
		MailSetting mailSet = new MailSetting();
		MailConfigPo po = MailConfigPo.fromJsonString(getInfoBySetId(userId));
		// When no config is parsed, the freshly constructed MailSetting is serialized instead, so
		// the result is still a JSON object.
		if(BeanUtils.isNotEmpty(po)){
			mailSet = mailConfigRepository.convertMailSetting(po);
		}
		return JacksonUtil.toJsonString(mailSet);
	}

}
