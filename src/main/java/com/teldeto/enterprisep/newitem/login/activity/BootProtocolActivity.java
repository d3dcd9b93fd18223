/*
 * Shows a user agreement or a privacy policy as HTML in a web view, with buttons that depend on
 * the "type" intent extra. initData sets the mode and the buttons once. Each onResume first shows
 * cached channel info and then requests fresh info; both paths go through setDataInfo, which picks
 * the text by type and passes it to showXieyi to convert newlines and load. The agreement and
 * policy fields keep their values between loads, so a load that lacks either text leaves the
 * earlier pair in place. Agreeing writes a record and opens login when no user id is stored, while
 * "next" on the policy reopens this screen in agreement mode.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.ChannlInfo;
import com.teldeto.enterprisep.module_phone.activity.DeviceKeyMonitor;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.FixedCrachWebView;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

/**
 * 用户协议
 * 引导页协议
 */

public class BootProtocolActivity extends BaseImmerBarActivity implements View.OnClickListener, DeviceKeyMonitor.OnKeyListener {
    /**
     * Receives HTML strings from showXieyi through loadDataWithBaseURL and never loads a URL.
     */
    private FixedCrachWebView mTenctWeb;
    private TextView mTvNext;
    private LLMediumTextView mTvTitle;
    /**
     * Mode selector read by initData and setDataInfo: "10" is the agreement with agree/disagree
     * buttons, "20" is the policy with a next button, and "30" is the policy with agree/disagree
     * buttons.
     */
    private String type = "20";
    private TextView mTvTongyi;
    private TextView mTvButongyi;
    /**
     * Created in onCreate only when PhoneUtil.isApp() is false, with this activity as its
     * listener; otherwise it stays null and nothing here calls onHomeClick or onRecentClick.
     */
    private DeviceKeyMonitor mKeyMonitor;
    /**
     * Holds the cached value read in getChannelInfo. The network callback declares its own local
     * with the same name, so this field is not updated from the response.
     */
    private ChannlInfo channlInfo;
    /**
     * Starts empty, so types other than "10" load an empty document until channel info supplies
     * both texts.
     */
    private String policy = "";
    /**
     * HTML fragment wrapped in a single div, so it has to go to a view that renders HTML; as plain
     * text the tags and &nbsp; entities would show literally. Line breaks come only from the <br
     * /> tags, because HTML collapses the "\n" characters and tabs into spaces. Every <strong>
     * opened here is closed on the same line, and edits should keep that pairing or the bold runs
     * on into the following paragraphs. The typographic quotes in the text need no escaping, but a
     * plain ASCII double quote would have to be written as \" inside these literals.
     */
    private String agreement = "<div>\n" +
            "\t提示条款：&nbsp;<br />\n" +
            "您的信任对我们非常重要，我们深知个人信息对您的重要性，我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。有鉴于此，工作手机服务的提供者（或简称“我们”）制定本《隐私政策》（下称“本政策”）并提醒您：&nbsp;<br />\n" +
            "<strong>本政策适用于工作手机产品及服务，工作手机产品和服务包括我们官网、工作手机系统手机端及PC端，以及将我们部分功能/服务作为第三方服务集成在我们关联公司和/或其他第三方公司的智能硬件、软件或服务。我们公司会不断丰富您使用本服务的终端、形式等，本协议自动适用于您对所有版本的软件和服务的使用。如我们关联公司的产品或服务中使用了我们提供的产品或服务但未设独立的隐私政策的，则本政策同样适用于该部分产品或服务。&nbsp;</strong><br />\n" +
            "本协议不适用于其他第三方通过前述网页或我们客户端直接向您提供的服务（统称“第三方服务”），例如您使用我们手机下载使用的第三方应用等。<br />\n" +
            "<strong>在使用工作手机产品或服务前，请您务必仔细阅读并透彻理解本政策，在确认充分理解并同意后使用相关产品或服务。一旦您开始使用工作手机产品或服务，即表示您已充分理解并同意本政策。&nbsp;</strong><br />\n" +
            "如您对本政策内容有任何疑问、意见或建议，可以通过客服热线（联网后显示）方式与我们联系。&nbsp;<br />\n" +
            "第一部分 定义&nbsp;<br />\n" +
            "1、工作手机服务提供者：是指研发并提供工作手机产品和服务法律主体，以下简称“公司”或者“我们”。&nbsp;<br />\n" +
            "2、关联公司：指相关关联公司。<br />\n" +
            "3、企业/组织用户：指与我们合作的企业用户。企业/组织用户包括但不限于法人、政府机构、其他组织、合伙或个体工商户等。&nbsp;<br />\n" +
            "4、企业/组织管理员：指经企业组织用户授权或指定，拥有企业系统操作权限，可以对企业已经合法获取的数据在工作手机系统上进行技术处理后的数据查看的人员。&nbsp;<br />\n" +
            "5、个人用户：是指注册我们账户的个人用户，即已经将个人信息合法授权给企业，并同意企业使用工作手机系统查看相关信息的企业员工，以下称“您”。 目前只针对企业用户的自有员工提供个人用户服务。<br />\n" +
            "企业用户，企业管理员和个人用户统称为“用户”。<br />\n" +
            "6、 个人信息：指以电子或者其他方式记录的能够单独或者与其他信息结合识别特定自然人身份或者反映特定自然人活动情况的各种信息。，以及个人用户授权企业后，企业用户授权我们获取的使用我们手机过程中涉及的信息。<br />\n" +
            "7、 个人敏感信息：是指一旦泄露、非法提供或滥用可能危害人身和财产安全，极易导致个人名誉、身心健康受到损害或歧视性待遇等的个人信息。工作手机服务的个人敏感信息包括身份证件号码、手机号码、个人生物识别信息、银行账号、财产信息、交易信息、14岁以下（含）儿童的个人信息等。&nbsp;<br />\n" +
            "8、 个人信息删除：指在实现日常业务功能所涉及的系统中去除个人信息的行为，使其保持不可被检索、访问的状态。&nbsp;<br />\n" +
            "9、 个人信息匿名化：通过对个人信息的技术处理，使得个人信息主体无法被识别，且处理后的信息不能被复原的过程。&nbsp;<br />\n" +
            "10、个人信息控制者：有权决定个人信息处理目的、方式等的组织或个人。本协议工作手机服务中的部分个人信息控制者为企业/组织用户。&nbsp;<br />\n" +
            "第二部分 法律声明&nbsp;<br />\n" +
            "一、权利归属&nbsp;<br />\n" +
            "我们的Logo、系统等文字、图形及其组合，以及我们其他标识、徽记、工作手机服务的名称等为我们及其关联公司在中国和其他国家的注册商标。未经我们书面授权，任何人不得以任何方式展示、使用或做其他处理（包括但不限于复制、传播、展示、镜像、上传、下载），也不得向他人表明您有权展示、使用或做其他处理。&nbsp;<br />\n" +
            "我们所有的产品、服务、技术与所有应用程序或其组件/功能/名称（以下或简称“技术服务”）的知识产权均归属于我们所有或归其权利人所有。&nbsp;<br />\n" +
            "除非另行声明，我们公司拥有工作手机服务在网站内发布文档等信息（包括但不限于文字、图形、图片、照片、音频、视频、图标、色彩、版面设计、电子文档）的所有权利（包括但不限于版权、商标权、专利权、商业秘密和其他所有相关权利）。未经我们许可，任何人不得擅自使用如上内容（包括但不限于通过程序或设备监视、复制、转播、展示、镜像、上传、下载阿里云网站内的任何内容）。被授权浏览、复制、打印和传播属于工作手机产品和服务内信息内容的，该等内容都不得用于商业目的且所有信息内容及其任何部分的使用都必须包括此权利声明。&nbsp;<br />\n" +
            "二、责任限制&nbsp;<br />\n" +
            "用户在我们手机使用过程中，企业用户应保证已获得本公司所有个人用户的合法授权；获得的信息均为合法信息，且该手机仅为工作使用，不涉及个人生活隐私，用户须对其提供、使用的信息依法承担全部责任。&nbsp;<br />\n" +
            "我们转载作品出于传递更多信息以更好为企业/组织用户提供服务之目的，并不意味我们赞同其观点或证实其内容的真实性。&nbsp;<br />\n" +
            "我们在此提示，您在使用工作手机产品及服务期间应当遵守中华人民共和国的法律，不得危害网络安全，不得利用工作手机产品及服务从事侵犯他人名誉、隐私、知识产权和其他合法权益的活动。尽管有前述提示，我们不对您使用工作手机产品及服务的用途和目的承担任何责任。&nbsp;<br />\n" +
            "三、知识产权保护&nbsp;<br />\n" +
            "我们尊重知识产权，反对并打击侵犯知识产权的行为。任何组织或个人认为我们提供的产品及服务以及我们平台上第三方提供的服务/内容和/或产品可能侵犯其合法权益的，可以通过以下形式向我们提出书面权利通知，我们将在收到知识产权权利人合格通知后依法尽快处理：&nbsp;<br />\n" +
            "联系信息及地址如下：&nbsp;<br />\n" +
            "联网后显示<br />\n" +
            "联系部门：法务部&nbsp;<br />\n" +
            "联系地址：联网后显示&nbsp;&nbsp;<br />\n" +
            "第三部分 隐私权政策&nbsp;<br />\n" +
            "本隐私政策部分将帮助您了解以下内容：&nbsp;<br />\n" +
            "1、&nbsp; 我们如何收集和使用您的个人信息&nbsp;<br />\n" +
            "2、&nbsp; 我们如何使用Cookie和同类技术&nbsp;<br />\n" +
            "3、&nbsp; 我们如何共享、转让、公开披露您的个人信息&nbsp;<br />\n" +
            "4、&nbsp; 我们如何保护您的个人信息&nbsp;<br />\n" +
            "5、&nbsp; 我们如何处理未成年人的个人信息&nbsp;<br />\n" +
            "6、&nbsp; 您的个人信息如何在全球范围转移&nbsp;<br />\n" +
            "7、&nbsp; 本隐私政策如何更新&nbsp;<br />\n" +
            "8、&nbsp; 如何联系我们&nbsp;<br />\n" +
            "一、我们如何收集和使用您的个人信息&nbsp;<br />\n" +
            "(一) 我们如何收集您的信息&nbsp;<br />\n" +
            "为了向您及企业组织用户提供工作手机服务，维护工作手机服务的正常运行，改进及优化我们的服务体验并保障您的账号安全，我们会出于本政策下述目的及方式收集您在注册、使用工作手机服务时主动提供、授权提供或基于您所在企业组织用户要求提供的信息，以及基于您使用工作手机服务时产生的信息：&nbsp;<br />\n" +
            "1、注册用户信息&nbsp;<br />\n" +
            "为注册成为用户，您可能需要提供您的手机号码及短信验证码以注册并创建我们账号。&nbsp;<br />\n" +
            "当您所在企业组织用户注销我们账户时，我们将会匿名化处理或删除您在该组织的相关个人信息。在您主动注销我们个人账户之后，我们将停止为您提供工作手机服务，并根据适用法律的要求删除您的个人信息或做匿名化处理。&nbsp;<br />\n" +
            "2、您的企业授权我们收集信息&nbsp;<br />\n" +
            "你的企业已经获得您的授权，并授权我们收集您的以下信息：&nbsp;<br />\n" +
            "<strong>1) 使用信息：我们会收集您作为企业/组织用户的员工在使用我们手机中产生的信息。包括但不限于您的个人身份信息，使用我们手机中各个APP的情况，微信及短信、通话信息、录音等，您的设备位置等企业需要收集您个人在工作期间情况的全部信息。</strong><br />\n" +
            "<strong>2) 设备信息：我们会根据您所在企业授予的具体权限，接收并记录您所使用的设备相关信息（例如设备型号、操作系统版本、设备设置、唯一设备标识符等软硬件特征信息）、设备所在位置相关信息（例如IP地址、GPS/北斗位置信息以及能够提供相关信息的Wi-Fi接入点、蓝牙和基站等传感器信息）等。&nbsp;</strong><br />\n" +
            "<strong>3) 日志信息：当您使用我们的网站或客户端提供的产品或服务时，我们会自动收集您对我们服务的详细使用情况，作为有关网络日志保存。例如您的搜索查询内容、IP地址、浏览器的类型、电信运营商、使用的语言、访问日期和时间、您访问的网页记录、通话状态信息、审批日志信息、考勤日志信息，我们应用市场交易日志信息，等等。&nbsp;</strong><br />\n" +
            "<strong>请注意，单独的设备信息、日志信息等是无法识别特定自然人身份的信息。如果我们将这类非个人信息与其他信息结合用于识别特定自然人身份，或者将其与个人信息结合使用，则在结合使用期间，这类非个人信息将有可能被视为个人信息，除取得您授权或法律法规另有规定外，我们会将该类个人信息做匿名化、去标识化处理。&nbsp;</strong><br />\n" +
            "<strong>如您作为企业组织管理员选择开通、管理工作手机服务的，我们会收集您所在企业组织用户的个人用户使用我们相关功能/应用过程中提交或产生的信息和数据（下称“企业控制数据”），企业控制数据可能包括：&nbsp;</strong><br />\n" +
            "<strong>1)&nbsp; 您所在企业组织分配给您的职位、隶属部门、主营行业、办公邮箱账号、办公电话等信息，以及您为完成企业组织日常经营管理开通的考勤、审批、签到、日志功能而要求提供或产生的指纹底图、指纹特征、人脸识别底图、面部特征、签到人脸照片、地理位置等个人信息以及考勤打卡信息、审批记录、发布日志信息、日程信息等。&nbsp;</strong><br />\n" +
            "<strong>2)&nbsp; 其他由企业组织用户提交的包含您个人信息的数据，如企业通讯录信息（包括企业组织用户的任职信息、联系方式、个人身份信息等）&nbsp;</strong><br />\n" +
            "<strong>您理解并同意，企业组织用户为上述企业控制数据的控制者，我们公司仅根据企业组织用户管理员选择开通、管理和使用上述应用服务处理您的个人信息/数据。企业组织用户在授权我们使用上述信息前，应确保已经事先获得个人用户的明确同意，并仅限收集实现企业运营及管理目的所必需最终用户信息，并已充分告知最终用户相关数据收集的目的、范围及使用方式等。&nbsp;</strong><br />\n" +
            "<strong>3、您向我们提供的信息&nbsp;</strong><br />\n" +
            "<strong>在服务使用过程中，您可以对工作手机产品及服务的体验问题反馈，帮助我们更好地了解您使用我们产品或服务的体验和需求，改善我们产品或服务,为此我们会记录您的联系信息、反馈的问题或建议，以便我们进一步联系您反馈您我们的处理意见。&nbsp;</strong><br />\n" +
            "<strong>您可以通过工作手机服务为其他人提供或订购服务，您需要相关人员的个人信息。如您在提交所在企业组织用户进行企业组织认证，除提交企业组织用户相关企业名称及工商执照/组织机构代码证等企业文件，还需管理员及法定代表人姓名、身份信息。您理解并同意您在向我们提供该实际相关人员前述个人信息之前，您需确保您已经取得其授权同意。若前述个人不同意，我们将不对该个人可能造成的侵权承当相应法律责任。&nbsp;</strong><br />\n" +
            "<strong>4、我们在您使用个性推荐服务过程中收集的信息&nbsp;</strong><br />\n" +
            "<strong>为向您提供更好、更个性化的服务，例如在不同的服务端或设备上提供更个性化但体验一致的服务，更契合您需求的输入推荐、客服接待或信息推送，了解产品适配性，识别账号异常状态。&nbsp;</strong><br />\n" +
            "<strong>5、第三方向我们提供的信息&nbsp;</strong><br />\n" +
            "<strong>我们将对其他用户进行与您相关的操作时收集关于您的信息，亦可能从我们关联公司、合作第三方或通过其他合法途径获取的您的个人数据信息。例如，为了保障您的合法权益，防范欺诈、赌博等风险，维护工作手机服务及支付相关功能的安全稳定运行，我们需要向第三方支付机构获取您实际使用的支付账户的用户标识信息。&nbsp;</strong><br />\n" +
            "<strong>6、为您提供安全保障收集信息&nbsp;</strong><br />\n" +
            "<strong>为预防、发现、调查欺诈、侵权、危害安全、非法或违反与我们或与我们关联公司的协议、政策或规则的行为，我们可能收集或整合您的用户个人信息、服务使用信息、设备信息、日志信息以及我们关联公司、合作伙伴取得您授权或依据法律共享的信息。&nbsp;</strong><br />\n" +
            "<strong>7、其他目的收集信息&nbsp;</strong><br />\n" +
            "<strong>我们将基于本政策未载明的其他特定目的收集您的信息时，会事先告知并征求您的同意。&nbsp;</strong><br />\n" +
            "<strong>您理解并同意，我们向您提供的功能和服务场景是不断迭代升级的，如我们未在上述场景中明示您需要收集的个人信息，我们将会通过页面提示、交互设计等方式另行向您明示信息收集的内容、范围和目的并征得您同意。&nbsp;</strong><br />\n" +
            "<strong>如我们停止运营工作手机产品或服务，我们将及时停止继续收集您个人信息的活动，将停止运营的通知以提前30天以公告的形式通知您，并依照所适用的法律对所持有的您的个人信息进行删除或匿名化处理。</strong>&nbsp;<br />\n" +
            "(二) 我们如何使用信息&nbsp;<br />\n" +
            "收集上述信息是基于您企业给我们的授权，是为了企业对员工进行管理，是为了向您提供服务及提升服务质量，为了实现这一目的，我们会把您的信息用于下列用途：<br />\n" +
            "<strong>根据企业的授权，对企业授权获取的合法数据，利用技术途径进行二次筛选、处理、汇总、分类、提示等，如根据企业要求对您的位置进行定位，对您工作中与目标客户的沟通情况进行统计和筛查等；您已深刻理解，且您所在的企业已经向您充分说明，您使用该手机仅用于工作，获得的目标客户信息为企业雇佣您所获取的信息，所有权为您的企业合法所有，且您同意接受您所在的企业管理，自愿将工作全部信息开放给企业和我们。</strong><br />\n" +
            "向您提供您使用的工作手机产品或服务，并维护、改进、优化这些服务及服务体验；&nbsp;<br />\n" +
            "为预防、发现、调查欺诈、侵权、危害安全、非法或违反与我们或与我们关联公司的协议、政策或规则的行为，保护您、其他用户或公众以及我们或我们关联公司的合法权益，我们会使用或整合您的个人信息、服务使用信息、设备信息、日志信息以及我们关联公司、合作伙伴取得您授权或依据法律共享的信息，来综合判断您账户及交易风险、进行身份验证、检测及防范安全事件，并依法采取必要的记录、审计、分析、处置措施；&nbsp;<br />\n" +
            "我们可能会将您的信息进行处理或者与来自其他服务的信息结合起来，用于为了向您提供更加个性化的服务使用，例如向您推荐以便于您添加好友或同事、推荐您可能感兴趣的内容或权益活动，包括但不限于向您发出产品和服务信息，或通过系统向您展示个性化的第三方推广信息，或者在征得您同意的情况下与我们合作伙伴共享信息以便他们向您发送有关其产品和服务的信息；&nbsp;<br />\n" +
            "经您许可的其他用途。&nbsp;<br />\n" +
            "二、我们如何使用 Cookie 和同类技术&nbsp;<br />\n" +
            "鉴于您所在企业的合法授权，以及为使您获得更轻松的访问体验，您使用工作手机产品或服务时，我们可能会通过采用各种技术收集和存储您访问工作手机服务和使用我们手机的相关数据，在您访问或再次访问工作手机服务时,我们能识别您的身份，并通过分析数据为您提供更好更多的服务。包括使用小型数据文件识别您的身份，这么做是为了解您的使用习惯，帮您省去重复输入账户信息的步骤，或者帮助判断您的账户安全。这些数据文件可能是Cookie、Flash Cookie，或您的浏览器或关联应用程序提供的其他本地存储（统称“Cookie”）。&nbsp;<br />\n" +
            "请您理解，我们的某些服务只能通过使用Cookie才可得到实现。如果您的浏览器或浏览器附加服务允许，您可以修改对Cookie的接受程度或者拒绝我们的Cookie，但拒绝我们的Cookie在某些情况下您可能无法使用依赖于cookies的工作手机服务的部分功能。&nbsp;<br />\n" +
            "网页上常会包含一些电子图像，称为“单像素 GIF 文件”或“网络 beacon”，它可以帮助网站计算浏览网页的用户或访问某些cookie。我们会通过网络beacon收集您浏览网页活动信息，例如您访问的页面地址、您先前访问的援引页面的位址、您停留在页面的时间、您的浏览环境以及显示设定等。&nbsp;<br />\n" +
            "三、我们如何共享、转让、公开披露您的信息&nbsp;<br />\n" +
            "(一) 共享&nbsp;<br />\n" +
            "我们不会与工作手机服务提供者以外的公司、组织和个人共享您的个人信息，但以下情况除外：&nbsp;<br />\n" +
            "在获取您同意的情况下共享：获得您的明确同意后，我们会与其他方共享您的个人信息。&nbsp;<br />\n" +
            "在法定情形下的共享：我们可能会根据法律法规规定、诉讼争议解决需要，或按行政、司法机关依法提出的要求，对外共享您的个人信息。&nbsp;<br />\n" +
            "只有透露您的资料，才能提供您所要求的第三方产品和服务。&nbsp;<br />\n" +
            "在您被他人投诉侵犯知识产权或其他合法权利时，需要向投诉人披露您的必要资料，以便进行投诉处理的；&nbsp;<br />\n" +
            "为方便你和通讯录好友之间相互找到，你在开启通讯录匹配的时候，系统会将通讯录中的手机号进行高强度的加密算法处理后，将相应的特征码进行匹配，并将有匹配关系的用户展示给你。使用到的您通讯录中的手机号码数据，会先经过加密算法进行处理，并通过处理后的特征码实现匹配。&nbsp;<br />\n" +
            "与关联公司间共享：为便于我们基于关联账号共同向您提供服务，推荐您可能感兴趣的信息或保护我们关联公司或其他用户或公众的人身财产安全免遭侵害，您的个人信息可能会与我们的关联公司共享。我们只会共享必要的个人信息（如为便于您使用我们账号使用我们关联公司产品或服务，我们会向关联公司共享您必要的账号信息），如果我们共享您的个人敏感信息或关联公司改变个人信息的使用及处理目的，将再次征求您的授权同意。&nbsp;<br />\n" +
            "与授权合作伙伴共享：仅为实现本隐私政策中声明的目的，我们的某些服务将由我们和授权合作伙伴共同提供。我们可能会与合作伙伴共享您的某些个人信息，以提供更好的客户服务和用户体验。例如，在您上网采购网站上的产品时，我们必须与物流服务提供商共享您的个人信息才能安排送货，或者安排合作伙伴提供服务。我们仅会出于合法、正当、必要、特定、明确的目的共享您的个人信息，并且只会共享提供服务所必要的个人信息。除另行获得您的明示同意外，我们的合作伙伴无权将共享的个人信息用于与产品或服务无关的其他用途。&nbsp;<br />\n" +
            "工作手机服务含有到其他网站的链接。除法律另有规定外，我们对其他网站的隐私保护措施不负相应法律责任。我们可能在需要的时候增加商业伙伴，但是提供给他们的将仅是综合信息，我们将不会公开您的个人信息。&nbsp;<br />\n" +
            "(二) 转让&nbsp;<br />\n" +
            "我们不会将您的个人信息转让给任何公司、组织和个人，但以下情况除外：&nbsp;<br />\n" +
            "在获取明确同意的情况下转让：获得您的明确同意后，我们会向其他方转让您的个人信息。&nbsp;<br />\n" +
            "在工作手机服务提供者发生合并、收购或破产清算情形，或其他涉及合并、收购或破产清算情形时，如涉及到个人信息转让，我们会要求新的持有您个人信息的公司、组织继续受本政策的约束，否则我们将要求该公司、组织和个人重新向您征求授权同意。&nbsp;<br />\n" +
            "(三) 公开披露&nbsp;<br />\n" +
            "我们仅会在以下情况下，公开披露您的个人信息：&nbsp;<br />\n" +
            "获得您明确同意或基于您的主动选择，我们可能会公开披露您的个人信息；&nbsp;<br />\n" +
            "如果我们确定您出现违反法律法规或严重违反我们相关协议规则的情况，或为保护我们及其关联公司用户或公众的人身财产安全免遭侵害，我们可能依据法律法规或我们相关协议规则征得您同意的情况下披露关于您的个人信息，包括相关违规行为以及我们已对您采取的措施。&nbsp;<br />\n" +
            "(四) 共享、转让、公开披露个人信息时事先征得授权同意的例外&nbsp;<br />\n" +
            "以下情形中，共享、转让、公开披露您的个人信息无需事先征得您的授权同意：&nbsp;<br />\n" +
            "与国家安全、国防安全有关的；&nbsp;<br />\n" +
            "与公共安全、公共卫生、重大公共利益有关的；&nbsp;<br />\n" +
            "与犯罪侦查、起诉、审判和判决执行等有关的；&nbsp;<br />\n" +
            "出于维护您或其他个人的生命、财产等重大合法权益但又很难得到本人同意的；&nbsp;<br />\n" +
            "您自行向社会公众公开的个人信息；&nbsp;<br />\n" +
            "从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道。&nbsp;<br />\n" +
            "请您注意，根据法律规定，共享、转让经匿名化处理的个人信息，且确保数据接收方无法复原并重新识别个人信息主体的，不属于个人信息的对外共享、转让及公开披露行为，对此类数据的保存及处理将无需另行向您通知并征得您的同意。&nbsp;<br />\n" +
            "四、我们如何保护您的信息&nbsp;<br />\n" +
            "我们会采取各种预防措施来保护您的个人信息，以保障您的个人信息免遭丢失、盗用和误用，以及被擅自取阅、披露、更改或销毁。为确保您个人信息的安全，我们有严格的信息安全规定和流程，并有专门的信息安全团队在公司内部严格执行上述措施。&nbsp;<br />\n" +
            "我们会采取合理可行的措施，尽力避免收集无关的个人信息，并在限于达成本政策所述目的所需的期限以及所适用法律法规所要求的期限内保留您的个人信息&nbsp;<br />\n" +
            "在不幸发生个人信息安全事件后，我们将按照法律法规的要求（最迟不迟于30 个自然日内）向您告知：安全事件的基本情况和可能的影响、我们已采取或将要采取的处置措施、您可自主防范和降低风险的建议、对您的补救措施等。事件相关情况我们将以邮件、信函、电话、推送通知等方式告知您，难以逐一告知个人信息主体时，我们会采取合理、有效的方式发布公告。同时，我们还将按照监管部门要求，上报个人信息安全事件的处置情况。&nbsp;<br />\n" +
            "互联网环境并非百分之百安全，尽管我们有这些安全措施，但请注意在互联网上不存在“完善的安全措施”，我们将尽力确保您的信息的安全性。&nbsp;<br />\n" +
            "五、未成年人保护&nbsp;<br />\n" +
            "我们重视未成年人的信息保护，如您为未成年人的，建议您请您的父母或监护人仔细阅读本隐私权政策，并在征得您的父母或监护人同意的前提下使用我们的服务或向我们提供信息。对于经父母或监护人同意使用我们的产品或服务而收集未成年人个人信息的情况，我们只会在法律法规允许，父母或监护人明确同意或者保护未成年人所必要的情况下使用，共享，转让或披露此信息。我们将根据国家相关法律法规及本《我们隐私政策》的规定保护未成年人的个人信息。&nbsp;<br />\n" +
            "六、您的个人信息如何在全球范围转移&nbsp;<br />\n" +
            "我们将在中华人民共和国境内运营工作手机服务中收集和产生的个人信息存储在中华人民共和国境内。就中华人民共和国境外用户使用工作手机产品及服务过程中产生的个人信息，您同意回传存储在境外的服务器上（如涉及）。此类情况下，我们会确保您的个人信息安全得到足够同等的保护。&nbsp;<br />\n" +
            "七、本政策如何更新&nbsp;<br />\n" +
            "我们的隐私政策可能变更。&nbsp;<br />\n" +
            "未经您明确同意我们不会限制您按照本隐私政策所应享有的权利。我们会在我们官方主页上公告发布对本隐私政策所做的任何变更。&nbsp;<br />\n" +
            "对于重大变更，我们还会提供更为显著的通知（包括我们会通过我们公示的方式进行意见征集、公告通知甚至向您提供弹窗提示）。&nbsp;<br />\n" +
            "本政策所指的重大变更包括但不限于：&nbsp;<br />\n" +
            "我们的服务模式发生重大变化。如处理用户信息的目的、用户信息的使用方式等；&nbsp;<br />\n" +
            "我们在控制权、组织架构等方面发生重大变化。如业务调整、破产并购等引起的所有者变更等；&nbsp;<br />\n" +
            "用户信息共享、转让或公开披露的主要对象发生变化；&nbsp;<br />\n" +
            "我们负责处理用户信息安全的责任部门、联络方式及投诉渠道发生变化时；&nbsp;<br />\n" +
            "用户信息安全影响评估报告表明存在高风险时。&nbsp;<br />\n" +
            "八、如何联系我们&nbsp;<br />\n" +
            "如果您对我们的隐私保护政策或数据处理有任何疑问、意见或建议， 可以通过【手机端-我的-我的客服-在线咨询】或【7*12小时客服热线（联网后显示）】与我们联系，我们邮寄联系方式如下：&nbsp;<br />\n" +
            "联网后显示<br />\n" +
            "联系部门：法务部&nbsp;<br />\n" +
            "联系地址：联网后显示&nbsp;&nbsp;<br />\n" +
            "一般情况下，我们将在收到您相关联系信息并核实您身份后三十天内回复。&nbsp;<br />\n" +
            "如果您对我们的回复不满意，特别是您认为我们的个人信息处理行为损害了您的合法权益，您还可以通过北京市朝阳区有管辖权的法院提起诉讼来寻求解决方案。&nbsp;<br />\n" +
            "最近更新日期：2019年11月1日<br />\n" +
            "<br />\n" +
            "</div>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any earlier bar configuration and applies this activity's, before the layout is
        // inflated.
        ImmersionBar.with(this).reset().init();
        setContentView(R.layout.activity_boot_pro_tocol);
        initView();
        initData();
        // Hardware-key callbacks are wired up only outside the isApp() case.
        if (!PhoneUtil.isApp()) {
            mKeyMonitor = new DeviceKeyMonitor(this, this);
        }
    }

    /**
     * Returns the same layout id that onCreate sets directly; if the layout changes, both places
     * must change together.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_boot_pro_tocol;
    }

    @Override
    protected void initView() {
        mTvTitle =  findViewById(R.id.tv_title);
        mTenctWeb =  findViewById(R.id.tenct_web);
        mTvNext =  findViewById(R.id.tv_next);
        mTvButongyi =  findViewById(R.id.tv_butongyi);
        mTvTongyi =  findViewById(R.id.tv_tongyi);
        mTvButongyi.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        // Makes UTF-8 the web view's default text encoding so the Chinese text decodes correctly;
        // showXieyi also passes "utf-8" explicitly on every load.
        mTenctWeb.getSettings().setDefaultTextEncodingName("utf-8");
        hideSystemUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // The assignment inside the test always replaces the field's default "20". When the extra
        // is missing, type becomes null: no branch runs, the buttons keep their layout visibility,
        // and setDataInfo loads no text unless isVipKID() is true.
        if (!TextUtils.isEmpty(type = getIntent().getStringExtra("type"))) {
            // Agreement mode, where agreeing leads into onClick's record-and-login path.
            if (type.equals("10")) {
                mTvTitle.setText("用户协议");
                mTvTongyi.setVisibility(View.VISIBLE);
                mTvButongyi.setVisibility(View.VISIBLE);
                mTvNext.setVisibility(View.GONE);
            } else  if (type.equals("20")){
                //只看隐私协议，显示下一步
                mTvTitle.setText("隐私协议");
                // Only tv_next stays visible, so the way forward here is the next button, which
                // reopens this screen as type "10".
                mTvTongyi.setVisibility(View.GONE);
                mTvButongyi.setVisibility(View.GONE);
                mTvNext.setVisibility(View.VISIBLE);
            }else  if (type.equals("30")){
                // Same title as "20", but with agree/disagree buttons, so agreeing here goes
                // straight to the record-and-login path without the agreement screen.
                mTvTitle.setText("隐私协议");
                mTvTongyi.setVisibility(View.VISIBLE);
                mTvButongyi.setVisibility(View.VISIBLE);
                mTvNext.setVisibility(View.GONE);

            }
        }
        //VipKID 只看到用户协议
        if(PhoneUtil.isVipKID()){
            // Runs after the type branches and overrides their title and buttons. It also writes
            // the same record that the next button writes.
            FileUtil.createYongHuType();
            mTvTitle.setText("用户协议");
            mTvTongyi.setVisibility(View.VISIBLE);
            mTvButongyi.setVisibility(View.VISIBLE);
            mTvNext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning to this screen rereads the cache and sends a new
        // request each time.
        getChannelInfo();
        hideSystemUI();
        super.onResume();
    }

    private void getChannelInfo() {
        //先显示缓存，再请求最新数据
        channlInfo = CacheManager.getChannelInfo();
        // The cached data is shown before the request so the page is not blank while the request
        // is in flight. A null cache still reaches setDataInfo, which then falls back to the
        // built-in agreement or the empty policy.
        setDataInfo(channlInfo);

        AppFunctionUtils.loadqudao(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                ChannlInfo channlInfo;
                // Parses the response body into a local object; only its code and data decide what
                // is shown.
                channlInfo = GsonUtils.object(data, ChannlInfo.class);
                // Only code "10000" counts as success. Any other code reloads the cache, which
                // shows the same content as the earlier step unless the cache has changed in the
                // meantime.
                if (channlInfo.getCode().equals("10000")) {
                    setDataInfo(channlInfo);
                } else {
                    channlInfo = CacheManager.getChannelInfo();
                    setDataInfo(channlInfo);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On failure only a toast is shown; the page keeps whatever the cache step loaded.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void setDataInfo(ChannlInfo channlInfo) {
        if (channlInfo != null && channlInfo.getData() != null) {
            // Both texts must be non-empty before either one is replaced. For example, a response
            // with an agreement but an empty policy leaves both fields unchanged, so the pair
            // always comes from a single source.
            if (!TextUtils.isEmpty(channlInfo.getData().getAgreement()) && !TextUtils.isEmpty(channlInfo.getData().getPolicy())) {
                agreement = channlInfo.getData().getAgreement();
                policy = channlInfo.getData().getPolicy();
            }
        }
        if (!TextUtils.isEmpty(type)) {
            // "10" selects the agreement. "20", "30" and any other non-empty value select the
            // policy.
            if (type.equals("10")) {
                showXieyi(agreement);
            } else {
                showXieyi(policy);
            }
        }
        //VipKID 一直显示用户协议
        if(PhoneUtil.isVipKID()){
            // This is loaded after the type-based load, so in the VipKID case it replaces whatever
            // that branch loaded and the agreement always wins.
            showXieyi(agreement);
        }
    }

    private void showXieyi(String data) {
        // "\r\n" is handled first; if "\n" were handled first, a stray "\r" would be left before
        // each inserted break.
        data = data.replace("\r\n","<br>");
        data = data.replace("\n","<br>");
        // Removes the doubled break that the step above creates after each existing tag. For
        // example, the built-in "…&nbsp;<br />\n" becomes "<br /><br>" and then "<br>", so each
        // line still gets one break. Server text with bare newlines, such as "a\nb", becomes
        // "a<br>b". The leading "<div>\n" becomes "<div><br>", which this step leaves as it is.
        data = data.replace("<br /><br>","<br>");
        // With a null base URL, relative links or resources in the text have nothing to resolve
        // against. The MIME type and encoding are passed explicitly on every load.
        mTenctWeb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tongyi:
                //同意记录
                FileUtil.createLoginType();
                // An empty stored user id is treated as not logged in, which opens the login
                // screen; with a stored id, this screen simply closes.
                if (TextUtils.isEmpty(GreenDaoUtils.getLoginUserId())) {
                    //登录
                    UIAppManager.start(BootProtocolActivity.this, PLoginActivity.class);

                }
                // Closes this screen in both branches, so the back button does not return to the
                // agreement after agreeing.
                finish();
                break;
            case R.id.tv_butongyi:
                //不同意 关闭协议页，不记录同意
                finish();
                break;
            case R.id.tv_next:
                // Writes the record before the restart, so it is already in place when the
                // agreement screen opens.
                FileUtil.createYongHuType();
                //下一步 启动activity
                startActivityOneself();
                break;
        }
    }

    /**
     * Called by mKeyMonitor, which exists only when PhoneUtil.isApp() is false; onRecentClick
     * below is reached the same way.
     */
    @Override
    public void onHomeClick() { //按下Home键时把协议页移回前台
        moveToFront();
    }

    @Override
    public void onRecentClick() { //按下最近任务键时把协议页移回前台
        moveToFront();
    }

    /**
     * After the privacy policy, the same screen shows the user agreement to agree to.
     */
    private void startActivityOneself() {
        // Starts a new instance of this activity in agreement mode. The finish call that follows
        // removes the policy instance, so back from the agreement does not return to it.
        Intent intent = new Intent(this, BootProtocolActivity.class);
        intent.putExtra("type", "10");
        startActivity(intent);
        finish();
    }
}
