/*
 * Converts PLYEventProperties to and from JSON with Moshi, mapping thirty snake_case keys to the
 * model's parameters. fromJson reads keys in any order, keeps each value in a local, and records
 * in the bit mask mask0 which defaulted parameters were actually supplied. If all of them were
 * supplied, it calls the constructor directly. Otherwise it calls the synthetic defaults
 * constructor by reflection with that mask, so the missing parameters take their defaults. That
 * constructor is cached in constructorRef after it is first looked up, and toJson writes all
 * thirty keys in the options order.
 */
package io.fenteno.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PLYEventPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PLYEventProperties>() {
  /**
   * A key's position in this list is the index selectName returns, and fromJson uses that same
   * index as the bit it clears in mask0. Inserting or reordering a key therefore shifts the when
   * branches, the bit masks and the constructor argument order together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sdk_version",
      "event_name", "event_created_at_ms", "event_created_at", "displayed_presentation",
      "placement_id", "user_id", "anonymous_user_id", "purchasable_plans", "deeplink_identifier",
      "source_identifier", "selected_plan", "previous_selected_plan", "selected_presentation",
      "previous_selected_presentation", "link_identifier", "carousels", "language", "device",
      "os_version", "type", "error_message", "cancellation_reason_id", "cancellation_reason",
      "plan", "selected_product", "plan_change_type", "running_subscriptions", "ab_test_id",
      "ab_test_variant_id")

  /**
   * Used for the non-null strings sdk_version, event_name, event_created_at and os_version. The
   * last argument of each moshi.adapter call only names the property in errors raised while
   * finding an adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sdkVersion")

  /**
   * Bound to the primitive long type because eventCreatedAtMs is a primitive long parameter in the
   * constructor.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "eventCreatedAtMs")

  /**
   * Shared by every optional string key; its result is stored without a null check, so a null it
   * returns becomes the parameter value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayedPresentation")

  /**
   * The list adapters are built from parameterized List types so that the element type reaches
   * Moshi despite erasure; each result, null included, is stored as is.
   */
  private val nullableListOfPLYEventPropertyPlanAdapter:
      JsonAdapter<List<PLYEventPropertyPlan>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PLYEventPropertyPlan::class.java), emptySet(), "purchasablePlans")

  private val nullableListOfPLYEventPropertyCarouselAdapter:
      JsonAdapter<List<PLYEventPropertyCarousel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PLYEventPropertyCarousel::class.java),
      emptySet(), "carousels")

  private val nullableListOfPLYEventPropertySubscriptionAdapter:
      JsonAdapter<List<PLYEventPropertySubscription>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PLYEventPropertySubscription::class.java), emptySet(), "runningSubscriptions")

  /**
   * Holds the synthetic constructor for the reflective path; Volatile makes a value written by one
   * thread visible to others, and a race at worst repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PLYEventProperties>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PLYEventProperties)"

  /**
   * Reads one JSON object and builds PLYEventProperties from it. A JSON null for a non-null key
   * throws unexpectedNull, and a missing event_name throws missingProperty. Unknown keys are
   * skipped, and a repeated key overwrites the earlier value because its bit is already clear.
   */
  override fun fromJson(reader: JsonReader): PLYEventProperties {
    var sdkVersion: String? = null
    var eventName: String? = null
    // Starts at 0L rather than null because the reflective constructor takes a primitive long, and
    // newInstance cannot pass null to it. When the key is absent, bit 2 stays set and the
    // constructor's default is used in place of this value.
    var eventCreatedAtMs: Long? = 0L
    var eventCreatedAt: String? = null
    var displayedPresentation: String? = null
    var placementId: String? = null
    var userId: String? = null
    var anonymousUserId: String? = null
    var purchasablePlans: List<PLYEventPropertyPlan>? = null
    var deeplinkIdentifier: String? = null
    var sourceIdentifier: String? = null
    var selectedPlan: String? = null
    var previousSelectedPlan: String? = null
    var selectedPresentation: String? = null
    var previousSelectedPresentation: String? = null
    var linkIdentifier: String? = null
    var carousels: List<PLYEventPropertyCarousel>? = null
    var language: String? = null
    var device: String? = null
    var osVersion: String? = null
    var type: String? = null
    var errorMessage: String? = null
    var cancellationReasonId: String? = null
    var cancellationReason: String? = null
    var plan: String? = null
    var selectedProduct: String? = null
    var planChangeType: String? = null
    var runningSubscriptions: List<PLYEventPropertySubscription>? = null
    var abTestId: String? = null
    var abTestVariantId: String? = null
    // With every bit set, every defaulted parameter still uses its default; each key that is read
    // clears the bit numbered by its options index.
    var mask0 = -1
    // The input must be a JSON object; beginObject fails on any other token.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sdkVersion = stringAdapter.fromJson(reader)
          if (sdkVersion == null) {
            throw Util.unexpectedNull("sdkVersion", "sdk_version", reader)
          }
          // Clears bit 0: 0xfffffffffffffffe truncated to Int is -2, and -1 and -2 gives -2. The
          // bit is cleared only after the null check, so a JSON null throws instead of falling
          // back to the default.
          mask0 = mask0 and (0xfffffffffffffffeuL.toInt())
        }
        1 -> {
          eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
              "event_name", reader)
          // Required property without a default value, so the mask is left unchanged
        }
        2 -> {
          eventCreatedAtMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventCreatedAtMs",
              "event_created_at_ms", reader)
          // Clears bit 2; bit 1 belongs to event_name, which never clears a bit.
          mask0 = mask0 and (0xfffffffffffffffbuL.toInt())
        }
        3 -> {
          eventCreatedAt = stringAdapter.fromJson(reader)
          if (eventCreatedAt == null) {
            throw Util.unexpectedNull("eventCreatedAt", "event_created_at", reader)
          }
          mask0 = mask0 and (0xfffffffffffffff7uL.toInt())
        }
        4 -> {
          // Optional keys clear their bit even for a JSON null. An explicit null therefore
          // replaces whatever default the constructor declares, while an absent key keeps that
          // default.
          displayedPresentation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffffffefuL.toInt())
        }
        5 -> {
          placementId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffffffdfuL.toInt())
        }
        6 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffffffbfuL.toInt())
        }
        7 -> {
          anonymousUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffffff7fuL.toInt())
        }
        8 -> {
          purchasablePlans = nullableListOfPLYEventPropertyPlanAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffffffeffuL.toInt())
        }
        9 -> {
          deeplinkIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffffffdffuL.toInt())
        }
        10 -> {
          sourceIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffffffbffuL.toInt())
        }
        11 -> {
          selectedPlan = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffffff7ffuL.toInt())
        }
        12 -> {
          previousSelectedPlan = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffffefffuL.toInt())
        }
        13 -> {
          selectedPresentation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffffdfffuL.toInt())
        }
        14 -> {
          previousSelectedPresentation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffffbfffuL.toInt())
        }
        15 -> {
          linkIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffff7fffuL.toInt())
        }
        16 -> {
          carousels = nullableListOfPLYEventPropertyCarouselAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffffeffffuL.toInt())
        }
        17 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffffdffffuL.toInt())
        }
        18 -> {
          device = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffffbffffuL.toInt())
        }
        19 -> {
          // Like sdk_version, event_created_at_ms and event_created_at, this key rejects null but
          // falls back to the constructor default through bit 19 when it is absent.
          osVersion = stringAdapter.fromJson(reader)
          if (osVersion == null) {
            throw Util.unexpectedNull("osVersion", "os_version", reader)
          }
          mask0 = mask0 and (0xfffffffffff7ffffuL.toInt())
        }
        20 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffefffffuL.toInt())
        }
        21 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffdfffffuL.toInt())
        }
        22 -> {
          cancellationReasonId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffffbfffffuL.toInt())
        }
        23 -> {
          cancellationReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffff7fffffuL.toInt())
        }
        24 -> {
          plan = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffeffffffuL.toInt())
        }
        25 -> {
          selectedProduct = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffdffffffuL.toInt())
        }
        26 -> {
          planChangeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffffbffffffuL.toInt())
        }
        27 -> {
          runningSubscriptions = nullableListOfPLYEventPropertySubscriptionAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffff7ffffffuL.toInt())
        }
        28 -> {
          abTestId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffffefffffffuL.toInt())
        }
        29 -> {
          abTestVariantId = nullableStringAdapter.fromJson(reader)
          // Bit 29 is the highest bit any key clears; bits 30 and 31 never change and stay set.
          mask0 = mask0 and (0xffffffffdfffffffuL.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes the unknown value, so the next selectName starts at the
          // following name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for any enclosing
    // adapter.
    reader.endObject()
    // 0xc0000002 has only bits 31, 30 and 1 set, which are exactly the bits no key clears, so
    // equality means keys 0 and 2 through 29 were all read. The !! below cannot fail, because
    // non-null keys clear their bit only after their null check. Example: omitting user_id leaves
    // bit 6 set, giving 0xc0000042 and the reflective branch.
    if (mask0 == 0xc0000002L.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PLYEventProperties(
          sdkVersion = sdkVersion!!,
          eventName = eventName ?: throw Util.missingProperty("eventName", "event_name",
              reader),
          eventCreatedAtMs = eventCreatedAtMs!!,
          eventCreatedAt = eventCreatedAt!!,
          displayedPresentation = displayedPresentation,
          placementId = placementId,
          userId = userId,
          anonymousUserId = anonymousUserId,
          purchasablePlans = purchasablePlans,
          deeplinkIdentifier = deeplinkIdentifier,
          sourceIdentifier = sourceIdentifier,
          selectedPlan = selectedPlan,
          previousSelectedPlan = previousSelectedPlan,
          selectedPresentation = selectedPresentation,
          previousSelectedPresentation = previousSelectedPresentation,
          linkIdentifier = linkIdentifier,
          carousels = carousels,
          language = language,
          device = device,
          osVersion = osVersion!!,
          type = type,
          errorMessage = errorMessage,
          cancellationReasonId = cancellationReasonId,
          cancellationReason = cancellationReason,
          plan = plan,
          selectedProduct = selectedProduct,
          planChangeType = planChangeType,
          runningSubscriptions = runningSubscriptions,
          abTestId = abTestId,
          abTestVariantId = abTestVariantId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PLYEventProperties::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, kotlin.Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Keeps the looked-up constructor so later calls skip getDeclaredConstructor. The type
        // list must match the thirty parameters followed by the Int mask and the marker, or the
        // lookup throws NoSuchMethodException.
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then mask0, then null in the
      // DEFAULT_CONSTRUCTOR_MARKER slot. A set bit in mask0 makes the synthetic constructor ignore
      // the passed value and use that parameter's default. A missing event_name still throws
      // before the call.
      return localConstructor.newInstance(
          sdkVersion,
          eventName ?: throw Util.missingProperty("eventName", "event_name", reader),
          eventCreatedAtMs,
          eventCreatedAt,
          displayedPresentation,
          placementId,
          userId,
          anonymousUserId,
          purchasablePlans,
          deeplinkIdentifier,
          sourceIdentifier,
          selectedPlan,
          previousSelectedPlan,
          selectedPresentation,
          previousSelectedPresentation,
          linkIdentifier,
          carousels,
          language,
          device,
          osVersion,
          type,
          errorMessage,
          cancellationReasonId,
          cancellationReason,
          plan,
          selectedProduct,
          planChangeType,
          runningSubscriptions,
          abTestId,
          abTestVariantId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all thirty keys in options order and passes nullable properties through as null.
   * Whether a null-valued name appears depends on the writer's serializeNulls setting, and any
   * dropped key comes back from fromJson as the constructor default rather than null.
   */
  override fun toJson(writer: JsonWriter, value_: PLYEventProperties?) {
    // A null value is refused outright; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sdk_version")
    stringAdapter.toJson(writer, value_.sdkVersion)
    writer.name("event_name")
    stringAdapter.toJson(writer, value_.eventName)
    writer.name("event_created_at_ms")
    longAdapter.toJson(writer, value_.eventCreatedAtMs)
    writer.name("event_created_at")
    stringAdapter.toJson(writer, value_.eventCreatedAt)
    writer.name("displayed_presentation")
    nullableStringAdapter.toJson(writer, value_.displayedPresentation)
    writer.name("placement_id")
    nullableStringAdapter.toJson(writer, value_.placementId)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("anonymous_user_id")
    nullableStringAdapter.toJson(writer, value_.anonymousUserId)
    writer.name("purchasable_plans")
    nullableListOfPLYEventPropertyPlanAdapter.toJson(writer, value_.purchasablePlans)
    writer.name("deeplink_identifier")
    nullableStringAdapter.toJson(writer, value_.deeplinkIdentifier)
    writer.name("source_identifier")
    nullableStringAdapter.toJson(writer, value_.sourceIdentifier)
    writer.name("selected_plan")
    nullableStringAdapter.toJson(writer, value_.selectedPlan)
    writer.name("previous_selected_plan")
    nullableStringAdapter.toJson(writer, value_.previousSelectedPlan)
    writer.name("selected_presentation")
    nullableStringAdapter.toJson(writer, value_.selectedPresentation)
    writer.name("previous_selected_presentation")
    nullableStringAdapter.toJson(writer, value_.previousSelectedPresentation)
    writer.name("link_identifier")
    nullableStringAdapter.toJson(writer, value_.linkIdentifier)
    writer.name("carousels")
    nullableListOfPLYEventPropertyCarouselAdapter.toJson(writer, value_.carousels)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("device")
    nullableStringAdapter.toJson(writer, value_.device)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("cancellation_reason_id")
    nullableStringAdapter.toJson(writer, value_.cancellationReasonId)
    writer.name("cancellation_reason")
    nullableStringAdapter.toJson(writer, value_.cancellationReason)
    writer.name("plan")
    nullableStringAdapter.toJson(writer, value_.plan)
    writer.name("selected_product")
    nullableStringAdapter.toJson(writer, value_.selectedProduct)
    writer.name("plan_change_type")
    nullableStringAdapter.toJson(writer, value_.planChangeType)
    writer.name("running_subscriptions")
    nullableListOfPLYEventPropertySubscriptionAdapter.toJson(writer, value_.runningSubscriptions)
    writer.name("ab_test_id")
    nullableStringAdapter.toJson(writer, value_.abTestId)
    writer.name("ab_test_variant_id")
    nullableStringAdapter.toJson(writer, value_.abTestVariantId)
    writer.endObject()
  }
}
